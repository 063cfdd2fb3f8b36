package net.minecraft;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ServerPlayNetworkHandler: the server's end of a player's connection. */
public class class_3244 implements class_5629, class_2792 {
    /** Where custom payloads go (Fabric API's server networking puts itself here). */
    public static java.util.function.BiConsumer<class_3244, class_2817> CUSTOM_PAYLOAD = (handler, packet) -> { };

    public final class_2535 field_14127;  // connection
    public class_3222 field_14140;  // player

    public class_3244(MinecraftServer server, class_2535 connection, class_3222 player) {
        this.field_14127 = connection;
        this.field_14140 = player;
        player.field_13987 = this;
    }

    @Override public void method_14364(class_2596<?> packet) { field_14127.method_10743(packet); }  // sendPacket
    @Override public class_2535 method_2872() { return field_14127; }  // getConnection
    /** The player left: off the server's player list. */
    @Override public void method_10839(class_2561 reason) { field_14140.method_5682().method_3760().method_14611(field_14140); }  // onDisconnected
    @Override public void method_12075(class_2817 packet) { CUSTOM_PAYLOAD.accept(this, packet); }  // onCustomPayload
}
