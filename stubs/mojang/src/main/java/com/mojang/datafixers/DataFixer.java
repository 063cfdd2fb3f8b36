package com.mojang.datafixers;

/** Stand-in for Mojang DataFixerUpper's DataFixer; the stand-in game's saves need no upgrading. */
public interface DataFixer {
}
