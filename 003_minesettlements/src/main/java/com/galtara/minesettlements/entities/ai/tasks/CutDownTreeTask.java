/*
 * Breaks the log positions of a selected tree one per step, with at most two civilians drawing
 * from one shared queue. The queue is built from the tree's logs, polled by executeStep into the
 * civilian's break control, written and read by toBytes and fromBytes, and outlined in red by
 * render until each log is taken. The task counts as finished when the queue is empty or was never
 * set.
 */
package com.galtara.minesettlements.entities.ai.tasks;

import com.galtara.minesettlements.client.renderer.RenderColor;
import com.galtara.minesettlements.client.selection.tree.TreeSelection;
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

public class CutDownTreeTask extends Task<CutDownTreeTask> implements IRenderableTask {

    /**
     * Remaining logs; null after the id-only constructor until fromBytes reads a queue.
     */
    private Queue<class_2338> logs;

    public CutDownTreeTask(UUID uuid) {
        super(uuid);
    }

    public CutDownTreeTask(class_1937 level, TreeSelection treeSelection) {
        super(level);
        this.logs = new PriorityQueue<>(treeSelection.getTree().getLogs());
    }

    @Override
    public void render(class_4587 matrixStack, class_4588 vertex, class_4184 camera, MinesettlementsLevelRenderer levelRenderer, class_1937 world) {
        // Outlines only logs still waiting in the queue, each with the shape of its current block.
        List<class_2338> logList = new ArrayList<>(logs);
        logList.forEach(pos -> levelRenderer.renderOutline(matrixStack, vertex, pos, world.method_8320(pos), camera, RenderColor.RED));
    }

    @Override
    public class_2561 getName() {
        return new class_2585("Break Tree");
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
        civilian.getBreakControl().breakBlock(nextPos());
    }

    private class_2338 nextPos() {
        return logs.poll();
    }

    @Override
    public boolean finished() {
        // The null check covers a task rebuilt from an id whose fromBytes did not produce a queue.
        return logs == null || logs.isEmpty();
    }

    @Override
    public void toBytes(class_2540 buf) {
        super.toBytes(buf);
        buf.method_34062(logs, class_2540::method_10807);
    }

    @Override
    public CutDownTreeTask fromBytes(class_2540 buf) {
        try {
            // PriorityQueue::new receives the stored size as its initial capacity. A saved empty
            // queue (size 0) therefore throws IllegalArgumentException, and the catch leaves logs
            // null, which finished() reports as done.
            logs = buf.method_34068(PriorityQueue::new, class_2540::method_10811);
        } catch (IllegalArgumentException e) {
            // logs stay unset; finished() treats that as done
        }
        return this;
    }
}
