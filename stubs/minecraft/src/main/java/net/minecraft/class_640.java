package net.minecraft;

/** Stand-in for net/minecraft/client/network/PlayerListEntry. */
public class class_640 {
    public class_1934 method_2958() { return null; }  // getGameMode
}
