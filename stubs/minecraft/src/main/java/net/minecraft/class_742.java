package net.minecraft;

/** Stand-in for net/minecraft/client/network/AbstractClientPlayerEntity. */
public abstract class class_742 extends class_1657 {
    public class_742(class_638 world, com.mojang.authlib.GameProfile profile) { super(world, class_2338.field_10980, 0, profile); }
    public class_640 method_3123() { return null; }  // getPlayerListEntry
}
