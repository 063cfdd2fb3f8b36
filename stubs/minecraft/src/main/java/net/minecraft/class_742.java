package net.minecraft;

/** Stand-in for Minecraft's AbstractClientPlayerEntity. */
public abstract class class_742 extends class_1657 {
    public class_742(class_638 world, com.mojang.authlib.GameProfile profile) { super(world, new class_2338(0, 10, 0), 0, profile); }

    public class_640 method_3123() { return new class_640(class_310.method_1551()); }  // getPlayerListEntry
}
