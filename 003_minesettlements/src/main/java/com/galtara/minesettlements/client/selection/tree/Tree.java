/*
 * Finds the blocks of a tree starting from a log. The constructor climbs the trunk to its top log,
 * gathers the connected logs of that same block, then gathers connected leaves near the top, and
 * judges from the two counts whether it is a tree. The log and leaf lists can be written to a
 * compound tag and read back. The top log and log block are not stored, so a deserialized tree has
 * both null. Equality looks only at the log lists.
 */
package com.galtara.minesettlements.client.selection.tree;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_2680;
import net.minecraft.class_3481;

public class Tree implements ITree {
    private final static class_2350[] HORIZONTAL_DIRECTIONS = new class_2350[]{ class_2350.field_11043, class_2350.field_11034, class_2350.field_11039, class_2350.field_11035};
    private List<class_2338> leaves = new ArrayList<>();
    private List<class_2338> logs = new ArrayList<>();

    /**
     * Top log of the trunk; the leaf search measures distance from it, so it has to be set before
     * findLeaves runs.
     */
    private final class_2338 upperLog;
    /**
     * Block of the top log; findLogs only follows blocks that match it through method_27852, so
     * touching logs of another block are left out.
     */
    private final class_2248 logBlock;
    private boolean isTree;


    public Tree(class_2487 compound) {
        deserialize(compound);

        upperLog = null;
        logBlock = null;
    }

    public Tree(class_2338 log, class_1937 world) {
        // A start that fails the log check yields a non-tree with empty lists and no top log.
        if(!world.method_8320(log).method_26164(class_3481.field_15475)) {
            upperLog = null;
            logBlock = null;
            isTree = false;
            return;
        }

        // climb the trunk up to the first non-log block
        while(world.method_8320(log).method_26164(class_3481.field_15475)) {
            log = log.method_10084();
        }

        // step back down onto the topmost log
        if(!world.method_8320(log).method_26164(class_3481.field_15475)) {
            log = log.method_10074();
        }
        upperLog = log;
        logBlock = world.method_8320(log).method_26204();
        findLogs(log, world);
        findLeaves(log, world);

        // Needs more than 2 logs and more than 10 leaves: 3 logs with 11 leaves counts as a tree,
        // but 3 logs with 10 leaves does not.
        isTree = logs.size() > 2 && leaves.size() > 10;
    }

    @Override
    public void findLeaves(class_2338 currentPos, class_1937 world) {
        // A leaf is recorded before its neighbours are visited, so this check stops cycles. The
        // start log is never added because it fails the leaf check, but the search only recurses
        // into leaf positions, so it is not revisited.
        if(leaves.contains(currentPos)) return;
        class_2680 state = world.method_8320(currentPos);
        if(state.method_26164(class_3481.field_15503)) leaves.add(currentPos.method_10062());

        // only follow leaves within a radius of 5 blocks around the top log
        for(class_2350 value : class_2350.values()) {
            class_2338 newBlock = currentPos.method_10093(value);
            if(world.method_8320(newBlock).method_26164(class_3481.field_15503)) {
                if(newBlock.method_10262(upperLog) < 25)
                 findLeaves(newBlock, world);
            }
        }
    }

    @Override
    public void findLogs(class_2338 currentPos, class_1937 world) {
        if(logs.contains(currentPos)) return;
        class_2680 state = world.method_8320(currentPos);
        // Each matching position is recorded before recursing, so the contains check keeps any
        // position from being expanded twice. Recursion covers every position from method_25996
        // around the current one that matches logBlock.
        if(state.method_27852(logBlock)) logs.add(currentPos.method_10062());
        for(class_2338 newBlock : class_2338.method_25996(currentPos, 1, 1, 1)) {
            if(world.method_8320(newBlock).method_27852(logBlock)) findLogs(newBlock, world);
        }
    }

    @Override
    public List<class_2338> getLogs() {
        return logs;
    }

    @Override
    public List<class_2338> getLeaves() {
        return leaves;
    }

    public boolean isTree() {
        return isTree;
    }

    @Override
    public class_2487 serialize() {
        class_2487 compound = new class_2487();
        class_2499 logs = new class_2499();
        logs.addAll(this.logs.stream().map(class_2512::method_10692).toList());
        class_2499 leaves = new class_2499();
        leaves.addAll(this.leaves.stream().map(class_2512::method_10692).toList());

        compound.method_10566("logs", logs);
        compound.method_10566("leaves", leaves);
        compound.method_10556("isTree", isTree);
        return compound;
    }

    @Override
    public void deserialize(class_2487 compound) {
        // 10 is the compound tag type id
        logs = new ArrayList<>(compound.method_10554("logs", 10).stream().map(t -> class_2512.method_10691((class_2487) t)).toList());
        leaves = new ArrayList<>(compound.method_10554("leaves", 10).stream().map(t -> class_2512.method_10691((class_2487) t)).toList());

        isTree = compound.method_10577("isTree");
    }

    // two trees are equal when they share at least one log
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof Tree tree) {
            for(class_2338 pos : tree.logs) {
                if(this.logs.contains(pos)) {
                    return true;
                }
            }

            return false;
        }

        return false;
    }
}
