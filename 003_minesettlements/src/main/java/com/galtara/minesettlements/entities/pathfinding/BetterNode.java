/*
 * Holds one search node: its integer coordinates, the cost so far, the heuristic estimate and
 * their sum f, plus its slot in the open-set heap.
 */
package com.galtara.minesettlements.entities.pathfinding;

import com.galtara.minesettlements.entities.pathfinding.goals.IGoal;

import net.minecraft.class_2338;

public class BetterNode {
    public final int x;
    public final int y;
    public final int z;

    public float startToCurrent;
    public float heuristics;
    public float f;

    /**
     * -1 marks a node outside the heap.
     */
    public int heapIdx = -1;

    public BetterNode(class_2338 pos) {
        this.x = pos.method_10263();
        this.y = pos.method_10264();
        this.z = pos.method_10260();
    }

    public BetterBlockPos toPos() {
        return new BetterBlockPos(x, y, z);
    }

    public float distanceTo(IGoal goal) {
        BetterBlockPos blockPos = goal.getEndPos();
        return this.distanceTo(blockPos);
    }

    public float distanceTo(BetterBlockPos pos) {
        int dx = pos.x - x;
        int dy = pos.y - y;
        int dz = pos.z - z;

        // Squared distance with no root taken; for dx=1, dy=2, dz=2 it returns 9.
        return dx*dx + dy*dy + dz*dz;
    }

    public boolean isInOpenSet() {
        return heapIdx >= 0;
    }

    /**
     * Must be rerun whenever startToCurrent or heuristics changes, since f is stored rather than
     * computed on read.
     */
    public void updateF() {
        this.f = startToCurrent + heuristics;
    }
}
