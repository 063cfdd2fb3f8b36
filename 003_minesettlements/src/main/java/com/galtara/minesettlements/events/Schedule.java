/*
 * Runs a task once, after a countdown, from EventHandler's per-tick loop.
 */
package com.galtara.minesettlements.events;

public class Schedule {
    private final Runnable runnable;
    private int tick;

    public Schedule(Runnable runnable, int tick) {
        this.runnable = runnable;
        this.tick = tick;
    }

    public void tick() {
        // Post-decrement: a start of 2 runs on the fourth call.
        if(tick-- < 0) {
            EventHandler.schedules.remove(this);
            runnable.run();
        }
    }
}
