/*
 * Tracks which civilians work a task by their method_5628 values and links each civilian back to
 * the task through setTask; shouldAddMore caps that list at getMaxCiviliansCount.
 */
package com.galtara.minesettlements.entities.ai.tasks;

import com.galtara.minesettlements.entities.Civilian;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_2561;

public interface ITask {

	int getMaxCiviliansCount();

	boolean canExecuteNextStep(Civilian civilian);

	void tick(Civilian civilian);

	public default void removeCivilian(Civilian civilian) {
		if (civilian == null)
			return;
		civilian.setTask(null);
		// Boxed so the entity id is removed as a value, not as an index.
		this.getCivilians().remove(Integer.valueOf(civilian.method_5628()));
	}

	void executeStep(Civilian civilian);

	boolean finished();

	/**
	 * There is no duplicate check: adding a civilian twice lists its id twice, and removeCivilian
	 * drops only one copy.
	 */
	public default void addCivilian(Civilian civilian) {
		if (civilian == null)
			return;
		civilian.setTask(this);
		this.getCivilians().add(Integer.valueOf(civilian.method_5628()));
	}

	UUID getId();

	public default boolean shouldAddMore() {
		return this.getMaxCiviliansCount() > this.getCivilians().size();
	}

	public List<Integer> getCivilians();

	public class_2561 getName();
	
}
