package com.mojang.authlib.minecraft;

/** Stand-in for Mojang authlib's MinecraftSessionService; the stand-in game signs nobody in. */
public interface MinecraftSessionService {
}
