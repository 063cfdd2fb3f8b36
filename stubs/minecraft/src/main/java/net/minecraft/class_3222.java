package net.minecraft;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ServerPlayerEntity: the server's player, its game mode and its connection. */
public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;  // server
    public final class_3225 field_13974;  // interactionManager
    public class_3244 field_13987;  // networkHandler

    public class_3222(MinecraftServer server, class_3218 world, com.mojang.authlib.GameProfile profile) {
        // Fixed start at 0, 10, 0, angle 0, in this stub; Minecraft uses the world's spawn
        // position and angle.
        super(world, new class_2338(0, 10, 0), 0, profile);
        this.field_13995 = server;
        this.field_13974 = new class_3225(this);
    }

    public class_3218 method_14220() { return (class_3218) field_6002; }  // getWorld
    public boolean method_7336(class_1934 mode) { return field_13974.method_30118(mode); }  // changeGameMode

    @Override
    public void method_7353(class_2561 message, boolean overlay) {  // sendMessage
        if (field_13987 != null) field_13987.method_14364(new class_7439(message));
    }

    @Override public boolean method_7325() { return field_13974.method_14257() == class_1934.field_9219; }  // isSpectator
}
