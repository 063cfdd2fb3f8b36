package net.fabricmc.fabric.api.client.networking.v1;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_2817;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

/**
 * Stand-in for Fabric API's ClientPlayNetworking: client-side channel receivers and
 * client-to-server sending.
 *
 * <p>Packets travel as custom payload packets through the client's connection to the server, in the same process;
 * {@link #receive} delivers a packet that came from the server to the receiver of its channel;
 * {@link #getGlobalReceivers} lists the registered receivers.
 */
public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new ConcurrentHashMap<>();

    static {
        class_634.CUSTOM_PAYLOAD = (handler, packet) -> receive(class_310.method_1551(), handler, packet.channel, packet.data, ClientPlayNetworking::send);
    }

    private ClientPlayNetworking() {
    }

    /**
     * Registers the receiver for packets that the server sends on the channel.
     *
     * @return false (and nothing changes) if the channel already has a receiver
     */
    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        Objects.requireNonNull(channel, "channel");
        Objects.requireNonNull(handler, "handler");
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    /**
     * Sends the buffer to the server on the channel, as a custom payload packet.
     */
    public static void send(class_2960 channel, class_2540 buf) {
        Objects.requireNonNull(channel, "channel");
        Objects.requireNonNull(buf, "buf");
        class_310.method_1551().method_1562().method_2883(new class_2817(channel, buf));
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
     * Host hook: delivers a packet the server sent on the channel to its receiver.
     *
     * @return false if the channel has no receiver
     */
    public static boolean receive(class_310 client, class_634 handler, class_2960 channel, class_2540 buf,
                                  PacketSender responseSender) {
        PlayChannelHandler receiver = RECEIVERS.get(channel);
        if (receiver == null) {
            return false;
        }
        receiver.receive(client, handler, buf, responseSender);
        return true;
    }

    /** Receives a packet from the server on the client. */
    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
