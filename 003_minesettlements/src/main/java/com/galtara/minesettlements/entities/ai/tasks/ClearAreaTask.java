/*
 * Breaks every non-air position of an area selection, one block per step, with up to three
 * civilians sharing one queue. The constructors filter the selection into a priority queue. Each
 * executeStep polls the next position and hands it to the civilian's break control, and the task
 * is finished once the queue is empty. The same queue is what gets serialized and what render
 * outlines in red, so a position leaves the outline as soon as it is taken.
 */
package com.galtara.minesettlements.entities.ai.tasks;

import com.galtara.minesettlements.client.renderer.RenderColor;
import com.galtara.minesettlements.client.selection.AreaSelection;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;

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

    /**
     * Positions still to break, polled in the queue's natural ordering of positions rather than in
     * selection order; the id-only constructor leaves it unset until fromBytes fills it.
     */
    private Queue<class_2338> positions;

    /**
     * Builds a task under a known id with no world and no positions, to be filled by fromBytes.
     */
    public ClearAreaTask(UUID uuid) {
        super(uuid);

    }

    public ClearAreaTask(class_1937 level, AreaSelection areaSelection) {
        super(level);
        // only non-air blocks need to be broken
        positions = new PriorityQueue<>(areaSelection.getPositions().stream().filter(pos -> !level.method_8320(pos).method_26215()).toList());
    }

    // The first Fabric version's area selection, kept for its classes.
    public ClearAreaTask(class_1937 level, com.galtara.minesettlements.selection.AreaSelection areaSelection) {
        super(level);
        this.positions = new PriorityQueue<>(areaSelection.getPositions().stream().filter(pos -> {
            return !level.method_8320(pos).method_26215();
        }).toList());
    }

    @Override
    public int getMaxCiviliansCount() {
        // Read by shouldAddMore, which accepts more civilians only while fewer than three are
        // attached.
        return 3;
    }

    @Override
    public boolean canExecuteNextStep(Civilian civilian) {
        // A civilian still busy breaking or placing gets no new position, so each civilian works
        // on one block at a time.
        return !civilian.isBreakingOrPlacing();
    }

    @Override
    public void executeStep(Civilian civilian) {
        // The position leaves the shared queue before breaking starts, so another civilian on this
        // task cannot be handed the same block.
        civilian.getBreakControl().breakBlock(nextPos());
    }

    @Override
    public boolean finished() {
        return positions.isEmpty();
    }

    @Override
    public class_2561 getName() {
        return new class_2585("Clear Area");
    }

    private class_2338 nextPos() {
        return positions.poll();
    }

    @Override
    public void toBytes(class_2540 buf) {
        super.toBytes(buf);
        buf.method_34062(positions, class_2540::method_10807);
    }

    @Override
    public ClearAreaTask fromBytes(class_2540 buf) {
        // Reads only the queue, so the buffer must already be past the name and id that
        // super.toBytes writes. PriorityQueue rejects a capacity below one, so a saved empty queue
        // (size 0) is built with capacity 1.
        positions = buf.method_34068(size -> new PriorityQueue<class_2338>(Math.max(1, size)), class_2540::method_10811);
        return this;
    }

    @Override
    public void render(class_4587 matrixStack, class_4588 vertex, class_4184 camera, MinesettlementsLevelRenderer levelRenderer, class_1937 world) {
        // Outlines only positions not yet polled, each with the shape of the block currently in
        // the world.
        List<class_2338> posList = new ArrayList<>(positions);
        for (class_2338 blockPos : posList) {
            levelRenderer.renderOutline(matrixStack, vertex, blockPos, world.method_8320(blockPos), camera, RenderColor.RED);
        }
    }

}
