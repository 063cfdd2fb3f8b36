/*
 * Scans a trunk in the world: it walks down to the bottom log, records logs bottom to top, floods
 * connected leaves from the top log and picks a sapling item from the top block. LumberjackAI
 * drains the logs and leaves from the front of their lists and saves or restores them through the
 * compound tag form.
 */
package com.galtara.minesettlements.entities.civilians.AI.civilian.lumberjack;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3481;

public class Tree {

    private List<class_2338> logs;
    /**
     * A LinkedList when scanned from the world, an ArrayList when loaded from a tag; either way
     * nextLeaf takes index 0.
     */
    private List<class_2338> leaves;

    private class_1792 saplingItem;

    private final boolean isTree;
    /**
     * highest only bounds the leaf scan and is neither saved nor restored; lowest is saved and
     * becomes the planting spot.
     */
    private class_2338 lowest, highest;

    /**
     * Assumes the tag came from serialize, so isTree is set true without any check.
     */
    public Tree(class_2487 tag) {
        isTree = true;
        logs = new ArrayList<>(tag.method_10554("logs", 10).stream().map(t -> class_2512.method_10691((class_2487)t)).toList());
        leaves = new ArrayList<>(tag.method_10554("leaves", 10).stream().map(t -> class_2512.method_10691((class_2487)t)).toList());
        lowest = class_2512.method_10691(tag.method_10562("lowest"));
        saplingItem = class_2378.field_11142.method_10223(new class_2960(tag.method_10558("item")));
    }

    public Tree(class_1937 level, class_2338 log) {
        // A start block without tag class_3481.field_15475 is rejected before any list is made.
        if (!level.method_8320(log).method_26164(class_3481.field_15475)) {
            isTree = false;
            return;
        }
        logs = new ArrayList<>();

        class_2338 current = log;

        // Walk down to the bottom log of the trunk
        while (level.method_8320(current.method_10074()).method_26164(class_3481.field_15475)) {
            current = current.method_10074();
        }
        lowest = current;

        // Rejected when the block under the trunk's base is class_2246.field_10445.
        if (level.method_8320(current.method_10074()).method_27852(class_2246.field_10445)) {
            isTree = false;
            return;
        }

        logs.add(current);

        while (level.method_8320(current.method_10084()).method_26164(class_3481.field_15475)) {
            current = current.method_10084();
            logs.add(current);
        }

        leaves = new LinkedList<>();

        highest = current;
        // Leaves are flooded outward from the top log.
        addLeaves(level, current);

        // The sapling comes from the top log's block, falling back to class_1802.field_17535 for
        // any block not listed.
        saplingItem = getSaplingItem(level.method_8320(current));

        // For example, 4 logs and 6 leaves make a tree, while a 3-log trunk never does.
        isTree = logs.size() > 3 && leaves.size() > 5;
    }

    /**
     * Recursive flood over the six neighbours. A neighbour is followed only if it has the leaf
     * tag, is not already listed and has method_10262 below 11 from highest. That distance limit
     * also bounds the recursion depth. The starting position is added only if it is itself a leaf.
     */
    public void addLeaves(class_1937 level, class_2338 pos) {
        if (level.method_8320(pos).method_26164(class_3481.field_15503)) {
            leaves.add(pos.method_10062());
        }

        for (class_2338 blockPos : new class_2338[]{pos.method_10074(), pos.method_10084(), pos.method_10072(), pos.method_10095(), pos.method_10067(), pos.method_10078()}) {
            if (!leaves.contains(blockPos) && level.method_8320(blockPos).method_26164(class_3481.field_15503) && blockPos.method_10262(highest) < 11) {
                addLeaves(level, blockPos);
            }
        }
    }

    public class_1792 getSaplingItem() {
        return saplingItem;
    }

    private class_1792 getSaplingItem(class_2680 block) {
        if (block.method_27852(class_2246.field_10010))
            return class_1802.field_17540;
        if (block.method_27852(class_2246.field_10511))
            return class_1802.field_17537;
        if (block.method_27852(class_2246.field_10037))
            return class_1802.field_17536;
        if (block.method_27852(class_2246.field_10306))
            return class_1802.field_17538;
        if (block.method_27852(class_2246.field_10533))
            return class_1802.field_17539;
        return class_1802.field_17535;
    }

    public boolean isTree() {
        return this.isTree;
    }

    public class_2338 nextLog() {
        // Callers check hasMoreLogs first, as remove(0) on an empty list throws
        // IndexOutOfBoundsException.
        return this.logs.remove(0);
    }

    public boolean hasMoreLogs() {
        return logs.size() > 0;
    }

    public class_2338 getSaplignPos() {
        return lowest;
    }

    public boolean hasMoreLeaves() {
        return leaves.size() > 0;
    }

    public class_2338 nextLeaf() {
        return leaves.remove(0);
    }

    /**
     * Writes logs, leaves, lowest and the sapling's registry id; highest and isTree are not
     * stored.
     */
    public class_2487 serialize() {
        class_2487 tag = new class_2487();
        class_2499 logsTag = new class_2499();
        logsTag.addAll(logs.stream().map(class_2512::method_10692).toList());
        class_2499 leavesTag = new class_2499();
        leavesTag.addAll(leaves.stream().map(class_2512::method_10692).toList());
        tag.method_10566("logs", logsTag);
        tag.method_10566("leaves", leavesTag);
        tag.method_10566("lowest", class_2512.method_10692(lowest));
        tag.method_10582("item", class_2378.field_11142.method_10221(saplingItem).toString());
        return tag;
    }
}
