/*
 * Places one chosen block state at every position of a fill selection, one position per step, with
 * up to three civilians sharing the queue. executeStep polls the next position and passes it,
 * together with the state, to the civilian's place control, and the task ends when the queue is
 * empty. toBytes writes the state, converted through class_2512, ahead of the queue, and fromBytes
 * reads them back in that order. render shows what is still to fill: a green fake voxel on air and
 * a red outline on an occupied block.
 */
package com.galtara.minesettlements.entities.ai.tasks;

import com.galtara.minesettlements.client.renderer.RenderColor;
import com.galtara.minesettlements.client.selection.FillBlocksSelection;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;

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
     * Block state placed at each position; every position gets the same one.
     */
    private class_2680 state;
    /**
     * Positions still to fill, polled in the queue's natural ordering of positions.
     */
    private Queue<class_2338> positions;

    public FillBlocksTask(UUID uuid) {
        super(uuid);
    }

    public FillBlocksTask(class_1937 level, FillBlocksSelection selection) {
        super(level);
        state = selection.getFillWith();
        positions = new PriorityQueue<>(selection.getPositions());
    }

    // The first Fabric version's fill selection, kept for its classes.
    public FillBlocksTask(class_1937 level, com.galtara.minesettlements.selection.FillBlocksSelection selection) {
        super(level);
        this.state = selection.getFillWith();
        this.positions = new PriorityQueue<>(selection.getPositions());
    }


    @Override
    public int getMaxCiviliansCount() {
        // Read by shouldAddMore: a fourth civilian is refused while three are attached.
        return 3;
    }

    @Override
    public boolean canExecuteNextStep(Civilian civilian) {
        // Holding back a civilian that is still breaking or placing keeps it to one placement at a
        // time.
        return !civilian.isBreakingOrPlacing();
    }

    @Override
    public void executeStep(Civilian civilian) {
        // The position is removed from the queue before placing, so two civilians never receive
        // the same position.
        civilian.getPlaceControl().place(nextPos(), state);
    }

    private class_2338 nextPos() {
        return positions.poll();
    }

    @Override
    public boolean finished() {
        return positions.isEmpty();
    }

    @Override
    public class_2561 getName() {
        return new class_2585("Filling Area");
    }

    @Override
    public void toBytes(class_2540 buf) {
        super.toBytes(buf);
        buf.method_10794(class_2512.method_10686(state));
        buf.method_34062(positions, class_2540::method_10807);
    }

    @Override
    public FillBlocksTask fromBytes(class_2540 buf) {
        // The buffer must already be past the name and id written by super.toBytes; the state is
        // read before the positions, matching toBytes.
        state = class_2512.method_10681(buf.method_10798());
        // The stored size is ignored and the default capacity used, so an empty saved queue reads
        // back as empty without error.
        positions = buf.method_34068(size -> new PriorityQueue<>(), class_2540::method_10811);
        return this;
    }

    @Override
    public void render(class_4587 matrixStack, class_4588 vertex, class_4184 camera, MinesettlementsLevelRenderer levelRenderer, class_1937 world) {
        List<class_2338> posList = new ArrayList<>(positions);
        for (class_2338 blockPos : posList) {
            // This local shadows the field: it is the block now in the world, not the state being
            // filled in.
            class_2680 state = world.method_8320(blockPos);
            if (state.method_26215()) {
                levelRenderer.renderOutlineWithFakeVoxel(matrixStack, vertex, blockPos, class_259.method_1077(), camera, RenderColor.GREEN);
            } else {
                levelRenderer.renderOutline(matrixStack, vertex, blockPos, state, camera, RenderColor.RED);
            }
        }
    }
}
