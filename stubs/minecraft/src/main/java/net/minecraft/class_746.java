package net.minecraft;

/** Stand-in for net/minecraft/client/network/ClientPlayerEntity. */
public class class_746 extends class_742 {
    /** Commands the player sent, for the host to run on the server. */
    public static java.util.function.Consumer<String> commandSink = c -> { };
    public boolean method_44099(String command) { commandSink.accept(command); return true; }  // sendCommand
    public class_746(class_638 world, com.mojang.authlib.GameProfile profile) { super(world, profile); }
    public class_310 field_3937;  // client
    public class_634 field_3944;  // networkHandler
}
