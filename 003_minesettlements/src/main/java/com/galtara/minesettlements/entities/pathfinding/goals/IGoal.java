/*
 * The contract a search goal offers: its end position, a membership test, and tracking of the best
 * node seen.
 */
package com.galtara.minesettlements.entities.pathfinding.goals;

import com.galtara.minesettlements.entities.pathfinding.BetterBlockPos;
import com.galtara.minesettlements.entities.pathfinding.BetterNode;

public interface IGoal {
    void updateBest(float g, BetterNode betterNode);

    BetterNode getBestNode();

    boolean isInGoal(BetterBlockPos pos);

    BetterBlockPos getEndPos();
}
