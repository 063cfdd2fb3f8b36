/*
 * Starts a search from the civilian's current position: it builds a start node with zero cost,
 * scores it with its squared distance to the goal and inserts it into the open-set heap, which
 * this instance keeps across calls.
 */
package com.galtara.minesettlements.entities.pathfinding;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.entities.pathfinding.goals.IGoal;

import net.minecraft.class_1950;

public class CivilianPathFinder {
    private final BetterBinaryHeap openSet = new BetterBinaryHeap();

    public void findPath(class_1950 region, Civilian civilian, IGoal goal) {
        BetterNode startNode = new BetterNode(civilian.method_24515());
        startNode.startToCurrent = 0;
        startNode.heuristics = computeHeuristics(startNode, goal);

        startNode.updateF();
        openSet.insert(startNode);

        while(!openSet.isEmpty()) {

        }
    }

    public float computeHeuristics(BetterNode start, IGoal goal) {
        // Computing the heuristic also lets the goal record this node as its best if it is the
        // closest seen so far.
        float val = start.distanceTo(goal);
        goal.updateBest(val, start);
        return val;
    }
}
