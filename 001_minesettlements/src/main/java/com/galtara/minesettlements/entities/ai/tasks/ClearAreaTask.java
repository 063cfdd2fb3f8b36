/*
 * Clears an area selection by having up to four civilians break its blocks, one queued position
 * per step, until the queue is empty. Positions whose state passes method_26215 are dropped when
 * the task is built, so they are never queued, drawn or written by toBytes. The remaining
 * positions leave the PriorityQueue in natural order, and render outlines those still waiting in
 * red.
 */
package com.galtara.minesettlements.entities.ai.tasks;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;
import com.galtara.minesettlements.renderer.RenderColor;
import com.galtara.minesettlements.selection.AreaSelection;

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

public class ClearAreaTask extends Task<ClearAreaTask> implements IRenderableTask {

	private Queue<class_2338> positions;

	/**
	 * Creates the task with an existing id; its state is then read with fromBytes.
	 * 
	 * @param taskId The task UUID.
	 */
	public ClearAreaTask(UUID taskId) {
		super(taskId);
	}

	/**
	 * Creates a new task from an area selection; air blocks are skipped.
	 * 
	 * @param level          The level within the task will be executed.
	 * @param areaSelection  The area selection.
	 */
	public ClearAreaTask(class_1937 level, AreaSelection areaSelection) {
		super(level);
		// The state is checked only once, here; a block that changes later stays queued, or stays
		// left out.
		this.positions = new PriorityQueue<>(areaSelection.getPositions().stream().filter(pos -> {
			return !level.method_8320(pos).method_26215();
		}).toList());
	}

	@Override
	public int getMaxCiviliansCount() {
		return 4;
	}

	@Override
	public boolean canExecuteNextStep(Civilian civilian) {
		return !civilian.isBreakingOrPlacing();
	}

	@Override
	public void executeStep(Civilian civilian) {
		// poll removes the position before breakBlock runs, so a later step gets a different
		// position.
		civilian.getBreakControl().breakBlock(this.nextPos());
	}

	@Override
	public boolean finished() {
		return this.positions.isEmpty();
	}

	@Override
	public class_2561 getName() {
		return new class_2585("Clear Area");
	}

	private class_2338 nextPos() {
		return this.positions.poll();
	}

	@Override
	public void toBytes(class_2540 buf) {
		super.toBytes(buf);
		buf.method_34062(this.positions, class_2540::method_10807);
	}

	@Override
	public ClearAreaTask fromBytes(class_2540 buf) {
		// Reads only what follows the name and id written by super.toBytes; a size of 0 is raised
		// to capacity 1 because PriorityQueue rejects 0.
		this.positions = buf.method_34068(size -> new PriorityQueue<class_2338>(Math.max(1, size)), class_2540::method_10811);
		return this;
	}

	@Override
	public void render(class_4587 matrixStack, class_4588 buffer, class_4184 camera, MinesettlementsLevelRenderer outlineRenderer,
			class_1937 level) {
		List<class_2338> positions = new ArrayList<>(this.positions);
		for (class_2338 blockPos : positions) {
			outlineRenderer.renderOutline(matrixStack, buffer, blockPos, level.method_8320(blockPos), camera, RenderColor.RED);
		}
	}

}
