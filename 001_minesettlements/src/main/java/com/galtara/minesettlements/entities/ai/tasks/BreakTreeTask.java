/*
 * Turns a tree selection into a queue of log positions that civilians break one per step, and
 * draws red outlines around the logs still queued. Positions leave the queue in the
 * PriorityQueue's natural order, not in selection order, and the task is finished once the queue
 * is empty. State travels through toBytes and fromBytes, which must keep the same field order.
 */
package com.galtara.minesettlements.entities.ai.tasks;

import com.galtara.minesettlements.client.renderer.RenderColor;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;
import com.galtara.minesettlements.selection.tree.TreeSelection;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public class BreakTreeTask extends Task<BreakTreeTask> implements IRenderableTask {

	/**
	 * Shared by every civilian on the task; each poll removes a log, so each log is handed out
	 * once.
	 */
	private Queue<class_2338> logs;

	/**
	 * Creates the task with an existing id; its state is then read with fromBytes.
	 * 
	 * @param taskId The task UUID.
	 */
	public BreakTreeTask(UUID taskId) {
		super(taskId);
	}

	/**
	 * Creates a new task from a tree selection.
	 * 
	 * @param level          The level within the task will be executed.
	 * @param treeSelection  The tree selection.
	 */
	public BreakTreeTask(class_1937 level, TreeSelection treeSelection) {
		super(level);
		logs = new PriorityQueue<class_2338>(treeSelection.getTree().getLogs());
	}

	@Override
	public void render(class_4587 matrixStack, class_4588 buffer, class_4184 camera, MinesettlementsLevelRenderer outlineRenderer,
			class_1937 level) {
		// Block states come from the level argument, because a task rebuilt from its id has a null
		// level field.
		List<class_2338> logs = new ArrayList<>(this.logs);
		logs.forEach(blockPos -> {
			outlineRenderer.renderOutline(matrixStack, buffer, blockPos, level.method_8320(blockPos), camera, RenderColor.RED);
		});
	}

	@Override
	public class_2561 getName() {
		return new class_2585("Break Tree");
	}

	@Override
	public int getMaxCiviliansCount() {
		// With shouldAddMore, at most two civilians join: once two ids are listed, 2 > 2 is false.
		return 2;
	}

	@Override
	public boolean canExecuteNextStep(Civilian civilian) {
		return !civilian.isBreakingOrPlacing();
	}

	@Override
	public void executeStep(Civilian civilian) { 
		civilian.getBreakControl().breakBlock(nextPos());	
	}

	private class_2338 nextPos() {
		return this.logs.poll();
	}

	@Override
	public boolean finished() {
		return this.logs.isEmpty();
	}

	@Override
	public void toBytes(class_2540 buf) {
		super.toBytes(buf);
		buf.method_34062(this.logs, class_2540::method_10807);
	}

	@Override
	public BreakTreeTask fromBytes(class_2540 buf) {
		// Capacity is at least 1 because PriorityQueue rejects a capacity of 0, which an empty
		// saved queue would give.
		this.logs = buf.method_34068(size -> new PriorityQueue<class_2338>(Math.max(1, size)), class_2540::method_10811);
		return this;
	}

}
