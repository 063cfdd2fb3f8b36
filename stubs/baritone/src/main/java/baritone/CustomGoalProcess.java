package baritone;

import baritone.api.pathing.goals.Goal;
import baritone.api.process.ICustomGoalProcess;

/** Stand-in implementation of ICustomGoalProcess: just the goal; Baritone.tick does the walking. */
public final class CustomGoalProcess implements ICustomGoalProcess {
    private Goal goal;

    @Override
    public void setGoalAndPath(Goal goal) {
        this.goal = goal;
    }

    @Override
    public Goal getGoal() {
        return goal;
    }

    void clear() {
        goal = null;
    }
}
