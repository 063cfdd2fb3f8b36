package baritone.api.pathing.goals;

import net.minecraft.class_2338;

/** Stand-in for Baritone's GoalBlock: stand in exactly this block. */
public class GoalBlock implements Goal {
    /**
     * This stub keeps the position object itself, while Baritone's GoalBlock copies x, y and z
     * into final int fields when it is built.
     */
    private final class_2338 pos;

    public GoalBlock(class_2338 pos) {
        this.pos = pos;
    }

    @Override
    public boolean isInGoal(class_2338 other) {
        return other.method_10263() == pos.method_10263()
                && other.method_10264() == pos.method_10264()
                && other.method_10260() == pos.method_10260();
    }

    @Override
    public double[] target(double x, double y, double z) {
        return new double[] {pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5};
    }
}
