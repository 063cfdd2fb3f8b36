package com.galtara.minesettlements.entities.ai.tasks;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.initializers.Tasks;
import com.galtara.minesettlements.interfaces.BufferWritable;
import com.galtara.minesettlements.settlement.Settlement;
import com.galtara.minesettlements.settlement.SettlementManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_2540;

/**
 * T is the concrete subclass, so fromBytes returns that type.
 */
public abstract class Task<T extends Task<T>> implements BufferWritable<T>, ITask {

	private final UUID uuid;
	private final List<Integer> civilians = new ArrayList<>();
	/**
	 * Records that completion was reported; this is distinct from finished(), which tests the
	 * remaining work.
	 */
	private boolean finished;
	protected final class_1937 level;

	/**
	 * Creates the task with an existing id and no level.
	 * 
	 * @param uuid The task UUID.
	 */
	public Task(UUID uuid) {
		this.uuid = uuid;
		// Tasks rebuilt from bytes have no level, and since the field is final it stays null after
		// fromBytes.
		this.level = null;
	}

	/**
	 * Creates a new task with a random id.
	 * 
	 * @param level The level within the task will be executed.
	 */
	public Task(class_1937 level) {
		this.level = level;
		this.uuid = UUID.randomUUID();
	}

	@Override
	public abstract int getMaxCiviliansCount();

	@Override
	public abstract boolean canExecuteNextStep(Civilian civilian);

	@Override
	public void tick(Civilian civilian) {
		// Reports completion to the settlement only once.
		if (this.finished() && !this.finished) {
			SettlementManager settlementManager = SettlementManager.getFromServer(civilian.method_5682());
			Settlement settlement = settlementManager.getSettlement(civilian.getSettlementId());
			settlement.finishedTask(this);
			this.finished = true;
		} else {
			this.executeStep(civilian);
		}
	}

	@Override
	public abstract void executeStep(Civilian civilian);

	@Override
	public abstract boolean finished();

	@Override
	public List<Integer> getCivilians() {
		return civilians;
	}

	@Override
	public UUID getId() {
		return uuid;
	}

	@Override
	public void toBytes(class_2540 buf) {
		// The header is written first, task name then id; subclasses append their fields after
		// calling this.
		buf.method_10814(Tasks.getTaskName((Class) this.getClass()));
		buf.method_10797(this.uuid);
	}

}
