/*
 * Fills a selection's positions with one block state, each civilian step placing that state at the
 * next queued position until the queue is empty. Up to four civilians may share the task. The
 * state and the remaining positions are both carried through toBytes and fromBytes, and render
 * marks each queued position green where its state passes method_26215 and red where it does not.
 */
package com.galtara.minesettlements.entities.ai.tasks;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;
import com.galtara.minesettlements.renderer.RenderColor;
import com.galtara.minesettlements.selection.FillBlocksSelection;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2512;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_259;
import net.minecraft.class_2680;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public class FillBlocksTask extends Task<FillBlocksTask> implements IRenderableTask {
	
	/**
	 * The state placed at every position; it is written through class_2512 so it survives a
	 * rebuild from bytes.
	 */
	private class_2680 state;
	private Queue<class_2338> positions;
	
	/**
	 * Creates the task with an existing id; its state is then read with fromBytes.
	 * 
	 * @param taskId The task UUID.
	 */
	public FillBlocksTask(UUID taskId) {
		super(taskId);
	}

	/**
	 * Creates a new task from a fill blocks selection.
	 * 
	 * @param level					The level within the task will be executed.
	 * @param selection				The fill blocks selection.
	 */
	public FillBlocksTask(class_1937 level, FillBlocksSelection selection) {
		super(level);
		this.state = selection.getFillWith();
		this.positions = new PriorityQueue<>(selection.getPositions());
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
		// Each step removes one position from the queue, so the number of steps equals the queue's
		// starting size.
		civilian.getPlaceControl().place(this.nextPos(), this.state);
	}

	private class_2338 nextPos() {
		return this.positions.poll();
	}

	@Override
	public boolean finished() {
		return this.positions.isEmpty();
	}

	@Override
	public class_2561 getName() {
		return new class_2585("Filling Area");
	}
	
	@Override
	public void toBytes(class_2540 buf) {
		super.toBytes(buf);
		buf.method_10794(class_2512.method_10686(state));
		buf.method_34062(this.positions, class_2540::method_10807);
	}

	@Override
	public FillBlocksTask fromBytes(class_2540 buf) {
		// Reads the state before the positions, matching toBytes; an n of 0 becomes capacity 1,
		// which PriorityQueue requires.
		this.state = class_2512.method_10681(buf.method_10798());
		this.positions = buf.method_34068(n -> new PriorityQueue<class_2338>(Math.max(1, n)), class_2540::method_10811);
		return this;
	}

	@Override
	public void render(class_4587 matrixStack, class_4588 buffer, class_4184 camera,
			MinesettlementsLevelRenderer outlineRenderer, class_1937 level) {
		List<class_2338> posList = new ArrayList<>(this.positions);
		for (class_2338 blockPos : posList) {
			// This local state is the block now in the world, not the fill state held in the
			// field.
			class_2680 state = level.method_8320(blockPos);
			if(state.method_26215()) {
				outlineRenderer.renderOutlineWithFakeVoxel(matrixStack, buffer, blockPos, class_259.method_1077(), camera, RenderColor.GREEN);
			} else {
				outlineRenderer.renderOutline(matrixStack, buffer, blockPos, state, camera, RenderColor.RED);
			}
		}
	}
	
}
