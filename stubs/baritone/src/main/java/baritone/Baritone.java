package baritone;

import baritone.api.IBaritone;
import baritone.api.IInteractionManager;
import baritone.api.pathing.goals.Goal;
import baritone.api.process.ICustomGoalProcess;
import baritone.api.utils.IEntityContext;
import baritone.api.utils.Rotation;

import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_2487;

/**
 * Stand-in implementation of IBaritone for one entity. Instead of path finding, each tick moves the
 * entity in a straight line toward its goal, ignoring blocks, and clears the goal once reached.
 */
public final class Baritone implements IBaritone {
    /** Farthest the entity moves in one tick, in blocks. */
    public static final double STEP = 0.3;

    private final class_1309 entity;
    private final CustomGoalProcess goalProcess = new CustomGoalProcess();
    private final IEntityContext context = new Context();

    public Baritone(class_1309 entity) {
        this.entity = entity;
    }

    @Override
    public ICustomGoalProcess getCustomGoalProcess() {
        return goalProcess;
    }

    @Override
    public IEntityContext getPlayerContext() {
        return context;
    }

    /** Moves up to STEP toward the goal; clears the goal when the entity's block is in it. */
    public void tick() {
        Goal goal = goalProcess.getGoal();
        if (goal == null) {
            return;
        }
        double x = entity.method_23317();
        double y = entity.method_23318();
        double z = entity.method_23321();
        if (goal.isInGoal(new class_2338(x, y, z))) {
            goalProcess.clear();
            return;
        }
        double[] target = goal.target(x, y, z);
        double dx = target[0] - x;
        double dy = target[1] - y;
        double dz = target[2] - z;
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (distance < 1e-6) {
            // At the target but not in the goal: nothing left to walk toward.
            goalProcess.clear();
            return;
        }
        double scale = Math.min(STEP, distance) / distance;
        x += dx * scale;
        y += dy * scale;
        z += dz * scale;
        if (dx != 0 || dz != 0) {
            entity.method_36456((float) Math.toDegrees(Math.atan2(-dx, dz)));
        }
        entity.method_5814(x, y, z);
        if (goal.isInGoal(new class_2338(x, y, z))) {
            goalProcess.clear();
        }
    }

    @Override
    public void readFromNbt(class_2487 tag) {
    }

    @Override
    public void writeToNbt(class_2487 tag) {
    }

    private final class Context implements IEntityContext {
        @Override
        public class_1309 entity() {
            return entity;
        }

        @Override
        public Rotation entityRotations() {
            return new Rotation(entity.method_36454(), entity.method_36455());
        }

        @Override
        public IInteractionManager interactionManager() {
            return IBaritone.INTERACTION_MANAGER.get(entity);
        }
    }
}
