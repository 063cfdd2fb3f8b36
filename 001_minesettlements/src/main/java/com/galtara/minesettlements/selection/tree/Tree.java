/*
 * Scans a tree from one clicked block. It walks down to the bottom of the vertical column of
 * blocks matching field_15475, then records that column bottom to top in logs. It then flood-fills
 * connected field_15503 blocks into leaves, starting from one neighbour of the position just above
 * the column. The constructor does all the scanning, findLeaves recurses into the shared leaves
 * list, and the getters return the live lists.
 */
package com.galtara.minesettlements.selection.tree;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3481;

public class Tree {

    private final List<class_2338> leaves = new ArrayList<>();
    private final List<class_2338> logs = new ArrayList<>();

    private final class_2338 upperLog;

    /**
     * Example: for a column from y 62 to 66 clicked at 64, the first loop stops at 61 and steps
     * back up to 62. The second loop records 62 through 66, stops at 67, and 67 becomes upperLog.
     */
    public Tree(class_2338 log, class_1937 level) {
        class_2338 lowerPos = log;
        while (level.method_8320(lowerPos).method_26164(class_3481.field_15475)) {
            lowerPos = lowerPos.method_10074();
        }
        lowerPos = lowerPos.method_10084();
        while (level.method_8320(lowerPos).method_26164(class_3481.field_15475)) {
            logs.add(lowerPos.method_10062());
            lowerPos = lowerPos.method_10084();
        }
        this.upperLog = lowerPos;

        log = this.upperLog;
        // Only the first matching neighbour in values() order seeds the flood fill; if none
        // matches, leaves stays empty.
        for (class_2350 value : class_2350.values()) {
            class_2338 blockPos = log.method_10093(value);
            if (level.method_8320(blockPos).method_26164(class_3481.field_15503)) {
                findLeaves(blockPos, level);
                break;
            }
        }
    }

    /**
     * Depth-first search: pos itself is added without checking its block, and the contains check
     * on coordinates stops revisits, so each position is stored once.
     */
    public void findLeaves(class_2338 pos, class_1937 level) {
        if (leaves.contains(pos)) return;
        leaves.add(pos.method_10062());
        for (class_2350 value : class_2350.values()) {
            class_2338 relative = pos.method_10093(value);
            if (level.method_8320(relative).method_26164(class_3481.field_15503)) {
                // The squared distance to upperLog must be below 25: a leaf 3 across and 4 up
                // (9+16=25) is not followed, but one 3 across and 3 up (18) is.
                if (relative.method_10262(upperLog) < 25.0) { //only look for leaves within 5 blocks of the position above the top log
                    findLeaves(relative, level);
                }
            }
        }
    }

    public List<class_2338> getLogs() {
        return logs;
    }

    public List<class_2338> getLeaves() {
        return leaves;
    }
}
