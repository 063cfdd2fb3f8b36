package baritone.api.pathing.goals;

import net.minecraft.class_2338;

/** Stand-in for Baritone's GoalGetToBlock: stand in this block or one sharing a face with it. */
public class GoalGetToBlock implements Goal {
    private final class_2338 pos;

    public GoalGetToBlock(class_2338 pos) {
        this.pos = pos;
    }

    @Override
    public boolean isInGoal(class_2338 other) {
        int manhattan = Math.abs(other.method_10263() - pos.method_10263())
                + Math.abs(other.method_10264() - pos.method_10264())
                + Math.abs(other.method_10260() - pos.method_10260());
        return manhattan <= 1;
    }

    @Override
    public double[] target(double x, double y, double z) {
        return new double[] {pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5};
    }
}
