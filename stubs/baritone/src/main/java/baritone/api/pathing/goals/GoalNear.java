package baritone.api.pathing.goals;

import net.minecraft.class_2338;

/** Stand-in for Baritone's GoalNear: stand in a block within range (straight-line) of this one. */
public class GoalNear implements Goal {
    private final class_2338 pos;
    private final int range;

    public GoalNear(class_2338 pos, int range) {
        this.pos = pos;
        this.range = range;
    }

    @Override
    public boolean isInGoal(class_2338 other) {
        return other.method_10262(pos) <= (double) range * range;
    }

    @Override
    public double[] target(double x, double y, double z) {
        return new double[] {pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5};
    }
}
