package net.fabricmc.api;

/** Stand-in for Fabric Loader's EnvType: the physical side the game runs on. */
public enum EnvType {
    CLIENT,
    SERVER
}
