/*
 * Base for search goals: keeps the end position and tracks the node given the lowest value passed
 * to updateBest; subclasses supply isInGoal.
 */
package com.galtara.minesettlements.entities.pathfinding.goals;

import com.galtara.minesettlements.entities.pathfinding.BetterBlockPos;
import com.galtara.minesettlements.entities.pathfinding.BetterNode;

import net.minecraft.class_2338;

public abstract class Goal implements IGoal {
    private float bestG = Float.MAX_VALUE;
    private BetterNode bestNode = null;
    protected final BetterBlockPos end;

    public Goal(class_2338 end) {
        this.end = new BetterBlockPos(end);
    }

    @Override
    public BetterBlockPos getEndPos() {
        return this.end;
    }

    @Override
    public void updateBest(float g, BetterNode betterNode) {
        // Strict comparison keeps the first node on ties; bestG starts at Float.MAX_VALUE, so the
        // first finite value is always recorded.
        if(bestG > g){
            this.bestG = g;
            this.bestNode = betterNode;
        }
    }

    @Override
    public BetterNode getBestNode() {
        return bestNode;
    }
}
