package com.galtara.minesettlements.menus;

import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1270;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

/**
 * Bundles a display name, a menu factory and a buffer-writing callback into a Fabric extended
 * screen handler factory. Opening the screen builds the menu by delegating to the wrapped factory.
 * The callback fills the opening-data buffer for the target player.
 */
public class ScreenFactory implements ExtendedScreenHandlerFactory {
    private final String name;
    private final class_1270 factory;
    private final BiConsumer<class_3222, class_2540> packetWriter;

    /**
     * Stores all three arguments as given, with no null checks.
     */
    public ScreenFactory(String name, class_1270 factory, BiConsumer<class_3222, class_2540> packetWriter) {
        this.name = name;
        this.factory = factory;
        this.packetWriter = packetWriter;
    }
    @Override
    public class_2561 method_5476() {
        // Wraps the stored name string as text each time it is called.
        return class_2561.method_43470(name);
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
        // Passes every argument straight to the wrapped factory.
        return factory.createMenu(syncId, inv, player);
    }

    @Override
    public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
        // Runs the caller-supplied writer, so whoever builds this factory decides what goes into
        // the buffer.
        packetWriter.accept(player, buf);
    }
}
