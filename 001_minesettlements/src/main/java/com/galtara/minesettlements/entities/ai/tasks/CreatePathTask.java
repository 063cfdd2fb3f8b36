/*
 * Builds a path in two passes over the same positions: every position is broken first, then each
 * one is filled with field_10194's default state. posList keeps the full path, positions is the
 * work queue for the current pass, and cleared tells which pass is running. Render always draws
 * the whole path from posList, yellow where the state passes method_26215 and red otherwise.
 */
package com.galtara.minesettlements.entities.ai.tasks;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;
import com.galtara.minesettlements.renderer.RenderColor;
import com.galtara.minesettlements.selection.PathSelection;

import java.util.List;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_259;
import net.minecraft.class_2680;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public class CreatePathTask extends Task<CreatePathTask> implements IRenderableTask {

	/**
	 * The full path, kept so the queue can be refilled for the second pass and so both passes draw
	 * every position.
	 */
	private List<class_2338> posList;
	private Queue<class_2338> positions;
	private boolean cleared;

	/**
	 * Creates the task with an existing id; its state is then read with fromBytes.
	 * 
	 * @param taskId The task UUID.
	 */
	public CreatePathTask(UUID taskId) {
		super(taskId);
	}

	/**
	 * Creates a new task from a path selection.
	 * 
	 * @param level          The level within the task will be executed.
	 * @param pathSelection  The path selection.
	 */
	public CreatePathTask(class_1937 level, PathSelection pathSelection) {
		super(level);
		this.posList = pathSelection.getPositions();
		this.positions = new PriorityQueue<>(posList);
	}

	@Override
	public void render(class_4587 matrixStack, class_4588 buffer, class_4184 camera, MinesettlementsLevelRenderer outlineRenderer,
			class_1937 level) {
		for (class_2338 blockPos : posList) {
			class_2680 state = level.method_8320(blockPos);
			if (state.method_26215()) {
				outlineRenderer.renderOutlineWithFakeVoxel(matrixStack, buffer, blockPos, class_259.method_1077(), camera, RenderColor.YELLOW);
			} else {
				outlineRenderer.renderOutline(matrixStack, buffer, blockPos, state, camera, RenderColor.RED);
			}
		}
	}

	@Override
	public class_2561 getName() {
		return new class_2585("Path");
	}

	@Override
	public int getMaxCiviliansCount() {
		return 2;
	}

	@Override
	public boolean canExecuteNextStep(Civilian civilian) {
		return !civilian.isBreakingOrPlacing();
	}

	@Override
	public void executeStep(Civilian civilian) {
		// First pass breaks every position, second pass places the path blocks.
		if (this.cleared) {
			civilian.getPlaceControl().place(this.nextPos(), class_2246.field_10194.method_9564());
		} else {
			civilian.getBreakControl().breakBlock(this.nextPos());
		}
		// Checked after the poll, so the switch happens on the step that takes the last position.
		// With three positions, steps one to three break, the queue is refilled, steps four to six
		// place, and finished() is true after the sixth.
		if (this.positions.isEmpty() && !this.cleared) {
			this.cleared = true;
			this.positions = new PriorityQueue<>(posList);
		}
	}

	private class_2338 nextPos() {
		return this.positions.poll();
	}

	@Override
	public boolean finished() {
		return this.cleared && this.positions.isEmpty();
	}

	@Override
	public CreatePathTask fromBytes(class_2540 buf) {
		this.posList = buf.method_34066(class_2540::method_10811);
		// Fields are read in the order toBytes writes them after the name and id: the full list,
		// the remaining queue, then the pass flag; capacity is at least 1 because PriorityQueue
		// rejects 0.
		this.positions = buf.method_34068(size -> new PriorityQueue<class_2338>(Math.max(1, size)), class_2540::method_10811);
		this.cleared = buf.readBoolean();
		return this;
	}

	@Override
	public void toBytes(class_2540 buf) {
		super.toBytes(buf);
		buf.method_34062(this.posList, class_2540::method_10807);
		buf.method_34062(this.positions, class_2540::method_10807);
		buf.writeBoolean(this.cleared);
	}

}
