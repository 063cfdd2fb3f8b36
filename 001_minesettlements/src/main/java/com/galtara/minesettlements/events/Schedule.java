/*
 * Runs a Runnable once after counting down tick calls, then removes itself from
 * ForgeEvents.schedules. A static counter gives each instance its own id, and equality compares
 * ids.
 */
package com.galtara.minesettlements.events;

public class Schedule {

	private static int ID = 0;

	private final int id;
	private int tick;
	private final Runnable runnable;

	public Schedule(int tick, Runnable runnable) {
		this.tick = tick;
		this.runnable = runnable;
		this.id = ID++;
	}

	public boolean tick() {
		// Starting at 2, it returns false twice and runs on the third call; 0 or less runs at
		// once.
		if (tick-- > 0) return false;
		this.runnable.run();
		ForgeEvents.schedules.remove(this);
		return true;
	}

	public int getId() {
		return this.id;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Schedule s) {
			return s.getId() == this.getId();
		}
		return false;
	}
}
