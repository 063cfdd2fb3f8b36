package baritone.api.process;

import baritone.api.pathing.goals.Goal;

/** Stand-in for Baritone's ICustomGoalProcess: holds the goal the entity is walking to. */
public interface ICustomGoalProcess {
    /** Sets the goal and starts moving toward it; the goal is cleared once reached. */
    void setGoalAndPath(Goal goal);

    /** The current goal, or null when there is none. */
    Goal getGoal();
}
