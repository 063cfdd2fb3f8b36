package net.fabricmc.fabric.api.networking.v1;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Fabric API's ServerPlayNetworking: server-side channel receivers and
 * server-to-client sending.
 *
 * <p>Host hooks: {@link #setSender} sets where {@link #send} hands outgoing packets;
 * {@link #receive} delivers a packet that came from a client to the receiver of its channel;
 * {@link #getGlobalReceivers} lists the registered receivers.
 */
public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new ConcurrentHashMap<>();
    private static volatile PlayerPacketSender sender;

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
     * Sends the buffer to the player's client on the channel, through the sender the host set.
     *
     * @throws IllegalStateException if the host has set no sender
     */
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        Objects.requireNonNull(player, "player");
        Objects.requireNonNull(channel, "channel");
        Objects.requireNonNull(buf, "buf");
        PlayerPacketSender current = sender;
        if (current == null) {
            throw new IllegalStateException("Cannot send packet on " + channel + ": no sender set (ServerPlayNetworking.setSender)");
        }
        current.send(player, channel, buf);
    }

    /** Host hook: where {@link #send} hands packets; null disconnects. */
    public static void setSender(PlayerPacketSender newSender) {
        sender = newSender;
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

    /** Host-provided transport for server-to-client packets. */
    @FunctionalInterface
    public interface PlayerPacketSender {
        void send(class_3222 player, class_2960 channel, class_2540 buf);
    }
}
