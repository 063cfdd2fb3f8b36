/*
 * Holds the position, world and remaining count for one tracked scaffolding entry.
 */
package com.galtara.minesettlements.blocks.stafolding;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class ScaffoldingTimer {

    private final class_2338 pos;
    private final class_1937 world;
    private int timer;

    public ScaffoldingTimer(class_2338 pos, class_1937 world, int timer) {
        this.pos = pos;
        this.timer = timer;
        this.world = world;
    }

    public class_2338 getPos() {
        return pos;
    }

    public boolean tick() {
        // With a start of 100, the hundredth call returns true, and so does every later call as
        // the count goes below zero.
        return --timer <= 0;
    }

    public class_1937 getWorld() {
        return world;
    }
}
