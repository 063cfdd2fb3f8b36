package net.minecraft;

/** Stand-in for net/minecraft/server/network/ServerPlayerInteractionManager. */
public class class_3225 {
    public class_1934 field_14005;  // gameMode
    public class_3218 field_14007;  // world
    public class_3222 field_14008;  // player
    public class_1934 field_25715;  // previousGameMode
    public class_1934 method_14257() { return null; }  // getGameMode
    public class_1934 method_30119() { return null; }  // getPreviousGameMode
}
