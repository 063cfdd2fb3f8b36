package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3908;

/**
 * Stand-in for Fabric API's ExtendedScreenHandlerFactory: a named screen handler factory that also
 * writes extra opening data for the client. When the host opens such a menu for a player it calls
 * {@link #writeScreenOpeningData} and hands the buffer to the client's
 * {@link ExtendedScreenHandlerType#create}.
 */
public interface ExtendedScreenHandlerFactory extends class_3908 {
    void writeScreenOpeningData(class_3222 player, class_2540 buf);
}
