/*
 * Turns a path selection into a path in two passes: first every selected position is broken, then
 * the same positions get a fixed block state through the civilian's place control. posList keeps
 * the full selection, and positions holds what is left of the current pass. When the break pass
 * empties the queue, cleared flips and the queue is refilled from posList. finished() needs both
 * cleared and an empty queue, and all three fields travel through toBytes and fromBytes in the
 * same order.
 */
package com.galtara.minesettlements.entities.ai.tasks;

import com.galtara.minesettlements.client.renderer.RenderColor;
import com.galtara.minesettlements.client.selection.PathSelection;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;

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
     * Full selection, left unchanged so that the place pass and render can reuse it after the
     * queue has been drained.
     */
    private List<class_2338> posList;
    private Queue<class_2338> positions;
    /**
     * False during the break pass, true during the place pass.
     */
    private boolean cleared;

    public CreatePathTask(UUID uuid) {
        super(uuid);
    }

    public CreatePathTask(class_1937 level, PathSelection pathSelection) {
        super(level);
        posList = pathSelection.getPositions();
        this.positions = new PriorityQueue<>(posList);
    }

    // The first Fabric version's path selection, kept for its classes.
    public CreatePathTask(class_1937 level, com.galtara.minesettlements.selection.PathSelection pathSelection) {
        super(level);
        this.posList = pathSelection.getPositions();
        this.positions = new PriorityQueue<>(posList);
    }

    @Override
    public void render(class_4587 matrixStack, class_4588 vertex, class_4184 camera, MinesettlementsLevelRenderer levelRenderer, class_1937 world) {
        // Walks the whole selection rather than the remaining queue, so every path position stays
        // outlined through both passes: a yellow fake voxel where the block is air, and a red
        // outline of the block's own shape elsewhere.
        for (class_2338 blockPos : posList) {
            class_2680 state = world.method_8320(blockPos);
            if (state.method_26215()) {
                levelRenderer.renderOutlineWithFakeVoxel(matrixStack, vertex, blockPos, class_259.method_1077(), camera, RenderColor.YELLOW);
            } else {
                levelRenderer.renderOutline(matrixStack, vertex, blockPos, state, camera, RenderColor.RED);
            }
        }
    }

    @Override
    public class_2561 getName() {
        return new class_2585("Path");
    }

    @Override
    public int getMaxCiviliansCount() {
        // Together with shouldAddMore, this caps the task at two attached civilians.
        return 2;
    }

    @Override
    public boolean canExecuteNextStep(Civilian civilian) {
        return !civilian.isBreakingOrPlacing();
    }

    @Override
    public void executeStep(Civilian civilian) {
        // Example with three positions: three steps break them. After the third poll the queue is
        // empty, so cleared becomes true and the queue is refilled. Three more steps then place
        // the block state, after which finished() is true.
        if (cleared) {
            civilian.getPlaceControl().place(nextPos(), class_2246.field_10194.method_9564());
        } else {
            civilian.getBreakControl().breakBlock(nextPos());
        }
        // once everything is broken, go over the same positions again to place the path
        if (positions.isEmpty() && !cleared) {
            cleared = true;
            positions = new PriorityQueue<>(posList);
        }
    }

    private class_2338 nextPos() {
        return positions.poll();
    }

    @Override
    public boolean finished() {
        // An empty queue counts as done only in the place pass; in the break pass executeStep
        // refills it instead.
        return cleared && positions.isEmpty();
    }

    @Override
    public CreatePathTask fromBytes(class_2540 buf) {
        // Reads in the order toBytes writes: full list, remaining queue, then the flag. The buffer
        // must already be past the name and id written by super.toBytes. The capacity is max(1,
        // size), because an empty queue, such as one saved right after the last placement, has
        // size 0.
        posList = buf.method_34066(class_2540::method_10811);
        positions = buf.method_34068(size -> new PriorityQueue<class_2338>(Math.max(1, size)), class_2540::method_10811);
        cleared = buf.readBoolean();
        return this;
    }

    @Override
    public void toBytes(class_2540 buf) {
        super.toBytes(buf);
        buf.method_34062(posList, class_2540::method_10807);
        buf.method_34062(positions, class_2540::method_10807);
        buf.writeBoolean(cleared);
    }
}
