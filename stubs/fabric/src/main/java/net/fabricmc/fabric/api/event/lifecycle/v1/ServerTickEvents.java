package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Fabric API's ServerTickEvents. The host fires
 * {@code ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server)} at the end of each server tick.
 */
public final class ServerTickEvents {
    public static final Event<EndTick> END_SERVER_TICK = new Event<>(listeners -> server -> {
        for (EndTick listener : listeners) {
            listener.onEndTick(server);
        }
    });

    static {
        MinecraftServer.END_TICK.add(server -> END_SERVER_TICK.invoker().onEndTick(server));
    }

    private ServerTickEvents() {
    }

    @FunctionalInterface
    public interface EndTick {
        void onEndTick(MinecraftServer server);
    }
}
