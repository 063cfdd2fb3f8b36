package net.fabricmc.fabric.api.screenhandler.v1;

import java.util.Objects;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2540;
import net.minecraft.class_3917;

/**
 * Stand-in for Fabric API's ExtendedScreenHandlerType: a screen handler type whose client-side
 * handler is built from the opening data the server wrote. The host calls {@link #create} on the
 * client with that data.
 */
public class ExtendedScreenHandlerType<T extends class_1703> extends class_3917<T> {
    private final ExtendedFactory<T> factory;

    public ExtendedScreenHandlerType(ExtendedFactory<T> factory) {
        super(null);
        this.factory = Objects.requireNonNull(factory, "factory");
    }

    /** Builds the client-side screen handler from the opening data. */
    public T create(int syncId, class_1661 inventory, class_2540 buf) {
        return factory.create(syncId, inventory, buf);
    }

    /** Creates a screen handler from its sync id, the player inventory and the opening data. */
    @FunctionalInterface
    public interface ExtendedFactory<T extends class_1703> {
        T create(int syncId, class_1661 inventory, class_2540 buf);
    }
}
