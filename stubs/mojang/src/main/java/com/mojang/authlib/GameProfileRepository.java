package com.mojang.authlib;

/** Stand-in for Mojang authlib's GameProfileRepository; the stand-in game looks up no profiles. */
public interface GameProfileRepository {
}
