package net.fabricmc.fabric.api.networking.v1;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2540;
import net.minecraft.class_2658;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Fabric API's ServerPlayNetworking: server-side channel receivers and
 * server-to-client sending.
 *
 * <p>Packets travel as custom payload packets through the player's connection, in the same process;
 * {@link #receive} delivers a packet that came from a client to the receiver of its channel;
 * {@link #getGlobalReceivers} lists the registered receivers.
 */
public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new ConcurrentHashMap<>();

    static {
        class_3244.CUSTOM_PAYLOAD = (handler, packet) -> receive(handler.field_14140.field_13995, handler.field_14140, handler, packet.channel, packet.data,
                (channel, buf) -> send(handler.field_14140, channel, buf));
    }

    private ServerPlayNetworking() {
    }

    /**
     * Registers the receiver for packets that clients send on the channel.
     *
     * @return false (and nothing changes) if the channel already has a receiver
     */
    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        Objects.requireNonNull(channel, "channel");
        Objects.requireNonNull(handler, "handler");
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    /**
     * Sends the buffer to the player's client on the channel, as a custom payload packet.
     */
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        Objects.requireNonNull(player, "player");
        Objects.requireNonNull(channel, "channel");
        Objects.requireNonNull(buf, "buf");
        if (player.field_13987 != null) player.field_13987.method_14364(new class_2658(channel, buf));
    }


    /** Host hook: the receiver registered for the channel, or null. */
    public static PlayChannelHandler getGlobalReceiver(class_2960 channel) {
        return RECEIVERS.get(channel);
    }

    /** Host hook: all registered receivers by channel (read-only view). */
    public static Map<class_2960, PlayChannelHandler> getGlobalReceivers() {
        return Collections.unmodifiableMap(RECEIVERS);
    }

    /**
     * Host hook: delivers a packet a client sent on the channel to its receiver.
     *
     * @return false if the channel has no receiver
     */
    public static boolean receive(MinecraftServer server, class_3222 player, class_3244 handler,
                                  class_2960 channel, class_2540 buf, PacketSender responseSender) {
        PlayChannelHandler receiver = RECEIVERS.get(channel);
        if (receiver == null) {
            return false;
        }
        receiver.receive(server, player, handler, buf, responseSender);
        return true;
    }

    /** Receives a packet from a client on the server thread's side of the connection. */
    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }

}
