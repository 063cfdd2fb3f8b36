package net.minecraft;

import net.minecraft.server.MinecraftServer;

/** Stand-in for net/minecraft/server/network/ServerPlayerEntity. */
public class class_3222 extends class_1657 {
    public MinecraftServer field_13995;  // server
    public class_3222(MinecraftServer server, class_3218 world, com.mojang.authlib.GameProfile profile) { super(world, class_2338.field_10980, 0, profile); this.field_13995 = server; }
    public class_3225 field_13974;  // interactionManager
    public class_3244 field_13987;  // networkHandler
    public class_3218 method_14220() { return null; }
    public boolean method_7336(class_1934 arg0) { return false; }  // changeGameMode
}
