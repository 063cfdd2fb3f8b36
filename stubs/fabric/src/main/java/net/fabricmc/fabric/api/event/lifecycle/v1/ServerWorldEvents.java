package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Fabric API's ServerWorldEvents. The host fires
 * {@code LOAD.invoker().onWorldLoad(server, world)} after a server world is loaded and
 * {@code UNLOAD.invoker().onWorldUnload(server, world)} before it is unloaded.
 */
public final class ServerWorldEvents {
    public static final Event<Load> LOAD = new Event<>(listeners -> (server, world) -> {
        for (Load listener : listeners) {
            listener.onWorldLoad(server, world);
        }
    });

    public static final Event<Unload> UNLOAD = new Event<>(listeners -> (server, world) -> {
        for (Unload listener : listeners) {
            listener.onWorldUnload(server, world);
        }
    });

    private ServerWorldEvents() {
    }

    @FunctionalInterface
    public interface Load {
        void onWorldLoad(MinecraftServer server, class_3218 world);
    }

    @FunctionalInterface
    public interface Unload {
        void onWorldUnload(MinecraftServer server, class_3218 world);
    }
}
