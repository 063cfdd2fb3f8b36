package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

/**
 * Stand-in for Fabric API's ClientTickEvents. The host fires
 * {@code ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client)} at the end of each client tick.
 */
public final class ClientTickEvents {
    public static final Event<EndTick> END_CLIENT_TICK = new Event<>(listeners -> client -> {
        for (EndTick listener : listeners) {
            listener.onEndTick(client);
        }
    });

    static {
        class_310.END_TICK.add(client -> END_CLIENT_TICK.invoker().onEndTick(client));
    }

    private ClientTickEvents() {
    }

    @FunctionalInterface
    public interface EndTick {
        void onEndTick(class_310 client);
    }
}
