package baritone.api.pathing.goals;

import net.minecraft.class_2338;

/** Stand-in for Baritone's Goal: where an entity should end up. */
public interface Goal {
    boolean isInGoal(class_2338 pos);

    /**
     * The point {x, y, z} the stand-in's movement walks straight toward from the given position;
     * it replaces Baritone's path search.
     */
    double[] target(double x, double y, double z);
}
