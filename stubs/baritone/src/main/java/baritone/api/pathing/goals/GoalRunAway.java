package baritone.api.pathing.goals;

import net.minecraft.class_2338;

/**
 * Stand-in for Baritone's GoalRunAway: stand farther than distance (straight-line) from every
 * given block. With no blocks every position is in the goal.
 */
public class GoalRunAway implements Goal {
    private final double distance;
    private final class_2338[] from;

    public GoalRunAway(double distance, class_2338... from) {
        this.distance = distance;
        this.from = from.clone();
    }

    @Override
    public boolean isInGoal(class_2338 pos) {
        for (class_2338 p : from) {
            if (pos.method_10262(p) <= distance * distance) {
                return false;
            }
        }
        return true;
    }

    /** Flees horizontally, away from every block that is still too close. */
    @Override
    public double[] target(double x, double y, double z) {
        double dirX = 0;
        double dirZ = 0;
        for (class_2338 p : from) {
            double dx = x - (p.method_10263() + 0.5);
            double dy = y - p.method_10264();
            double dz = z - (p.method_10260() + 0.5);
            double horizontal = Math.sqrt(dx * dx + dz * dz);
            if (dx * dx + dy * dy + dz * dz <= distance * distance && horizontal > 1e-6) {
                dirX += dx / horizontal;
                dirZ += dz / horizontal;
            }
        }
        double length = Math.sqrt(dirX * dirX + dirZ * dirZ);
        if (length < 1e-6) {
            dirX = 1;
            dirZ = 0;
            length = 1;
        }
        double far = distance + 1;
        return new double[] {x + dirX / length * far, y, z + dirZ / length * far};
    }
}
