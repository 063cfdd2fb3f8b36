/*
 * Extends ground navigation for civilians with a stuck detector, a staged unstuck routine, and
 * helpers that pick nearby positions and walk to them. m_7638_ and unstuck share stuckTimer as one
 * countdown. m_7638_ also records lastIndex and hadPathBefore, which unstuck reads later. Every
 * helper that starts a move ends in moveTo, which centres a block target on x and z and hands it
 * to m_26519_ with a speed. Position helpers draw on HORIZONTAL_DIRECTIONS and the entity's random
 * source, and they test only m_60795_ on the cells they pick.
 */
package com.galtara.minesettlements.entities.civilians.pathfinding;

import com.galtara.minesettlements.entities.civilians.CivilianConstants;
import com.galtara.minesettlements.entities.civilians.EntityCivilian;
import com.galtara.minesettlements.utils.EntityUtils;
import com.galtara.minesettlements.utils.MathUtils;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CivilianNavigation extends GroundPathNavigation {

    /**
     * Set by m_7638_ when a path with m_77392_ false existed at the last check; it gates the third
     * unstuck stage.
     */
    private boolean hadPathBefore;
    /**
     * Path index seen at the last check, or -1 when there was no usable path.
     */
    private int lastIndex;
    /**
     * Stage counter for unstuck; only unstuck changes it.
     */
    private int unStuckTries;
    /**
     * Countdown shared by m_7638_ and unstuck: every call of either one decrements it, so calling
     * both shortens both schedules.
     */
    private int stuckTimer;
    private int timeout;

    /**
     * Order matters: moveInRange keeps the first direction on ties, so NORTH wins over EAST, WEST
     * and SOUTH.
     */
    private static final Direction[] HORIZONTAL_DIRECTIONS =
            new Direction[] {Direction.NORTH, Direction.EAST, Direction.WEST, Direction.SOUTH};

    public CivilianNavigation(EntityCivilian civilian, Level level) {
        super(civilian, level);
    }

    @Override
    protected Vec3 m_7475_() {
        return this.f_26494_.m_20182_();
    }

    @Override
    public double m_183345_(Vec3 pPos) {
        BlockPos bp = new BlockPos(pPos);
        // When the block below pPos passes m_60795_, the raw y of pPos is returned unchanged.
        if (this.f_26495_.m_8055_(bp.m_7495_()).m_60795_()) {
            return pPos.f_82480_;
        }

        BlockPos blockpos = bp.m_7495_();
        VoxelShape voxelshape = (this.f_26495_.m_8055_(blockpos)).m_60812_(this.f_26495_, blockpos);
        // Otherwise the result is the top of the lower block's collision shape when that shape is
        // non-empty and at least 1.0 tall, else the block y of pPos. For pPos at y 64.3, a full
        // block at 63 gives 64.0, and a half-height shape there gives 64.
        return !(voxelshape.m_83281_()) && !(voxelshape.m_83297_(Direction.Axis.Y) < 1.0) ? (blockpos.m_123342_() + voxelshape.m_83297_(Direction.Axis.Y)) : bp.m_123342_();
    }

    public boolean goToNearestBlock(final Block block) {
        // Searches around the entity's block with arguments 10 and 1 for a cell whose state
        // matches block; returns false when nothing matches or moveTo refuses.
        final Optional<BlockPos> position = BlockPos.m_121930_(this.f_26494_.m_142538_(), 10, 1, (blockPos) -> this.f_26495_.m_8055_(blockPos).m_60713_(block));
        return position.isPresent() && this.moveTo(position.get());
    }

    @Override
    public void m_7638_() {
        super.m_7638_();
        // Post-decrement means the check runs when the old value is 0 or less, so after a reset to
        // 20 it fires again on the 21st call.
        if (stuckTimer-- <= 0) {
            stuckTimer = 20;

            // No progress along the path since the last check: teleport onto the next node
            if (!m_26571_() && f_26496_.m_77399_() == lastIndex) {
                // Because the index equals lastIndex here, min picks the current index. The entity
                // is placed at that node's block centre (+0.5 on x and z), and then m_26573_ is
                // called.
                int index = Math.min(f_26496_.m_77399_(), lastIndex + 10);
                Node node = f_26496_.m_77375_(index);
                this.f_26494_.m_6021_(node.f_77271_ + 0.5D, node.f_77272_, node.f_77273_ + 0.5D);
                m_26573_();
            }

            // Snapshot for the next check and for unstuck; it is -1 and false when there is no
            // path or m_77392_ is true.
            lastIndex = f_26496_ != null && !f_26496_.m_77392_() ? f_26496_.m_77399_() : -1;
            hadPathBefore = f_26496_ != null && !f_26496_.m_77392_();
        }
    }

    public void unstuck() {
        // While the countdown runs, each call only decrements it; at 0 or below a stage runs and
        // the timer is re-armed.
        if (stuckTimer-- > 0) return;

        stuckTimer = 50;

        // First stage: m_8127_ on the entity, m_26573_, then a 10-block moveAway. The timer then
        // becomes 70, replacing the 50 set above.
        if (unStuckTries == 0) {
            this.f_26494_.m_8127_();
            this.m_26573_();
            moveAway(10);
            stuckTimer = 70;
            unStuckTries++;
            return;
        }

        if (unStuckTries == 1) {
        }

        // This stage needs a path seen at the last m_7638_ check. It places the entity on a path
        // node as m_7638_ does, waits 300 calls and resets the stage to 0.
        if (unStuckTries == 2 && hadPathBefore) {
            int index = Math.min(f_26496_.m_77399_(), lastIndex + 10);
            Node node = f_26496_.m_77375_(index);

            this.f_26494_.m_6021_(node.f_77271_ + 0.5D, node.f_77272_, node.f_77273_ + 0.5D);
            m_26573_();

            stuckTimer = 300;
            unStuckTries = 0;
        }
    }

    public boolean moveTo(BlockPos target) {
        // Uses CivilianConstants.civilian_SPEED as the speed.
        return moveTo(target, CivilianConstants.civilian_SPEED);
    }

    public boolean moveTo(BlockPos target, double speed) {
        // Adding 0.5 to x and z aims at the block centre; y stays the block's y.
        return m_26519_(target.m_123341_() + 0.5, target.m_123342_(), target.m_123343_() + 0.5,
                speed);
    }

    @Override
    public Path m_7864_(BlockPos pPos, int pAccuracy) {
        return super.m_7864_(pPos, pAccuracy);
    }

    public boolean moveAway(int distance) {
        // With avoid equal to the entity's own block, every neighbour scores the same, so the
        // direction depends on how MathUtils.getFurthest treats ties.
        return moveAwayFromPos(f_26494_.m_142538_(), distance);
    }

    public BlockPos getMoveAwayFromPos(BlockPos avoid, int distance) {
        BlockPos selfPos = f_26494_.m_142538_();

        // Each horizontal neighbour of selfPos is scored by avoid.m_123331_ of it, and
        // MathUtils.getFurthest chooses among them. The result is selfPos moved distance blocks
        // that way, and no move is started.
        Direction r = MathUtils.getFurthest(o -> avoid.m_123331_(selfPos.m_142300_(o)),
                HORIZONTAL_DIRECTIONS);

        return selfPos.m_5484_(r, distance);
    }

    public boolean moveAwayFromPos(BlockPos avoid, int distance) {
        BlockPos selfPos = f_26494_.m_142538_();

        // Same choice as getMoveAwayFromPos, followed by a move; keep the two in step when
        // changing the scoring.
        Direction r = MathUtils.getFurthest(o -> avoid.m_123331_(selfPos.m_142300_(o)),
                HORIZONTAL_DIRECTIONS);

        return moveTo(selfPos.m_5484_(r, distance));
    }

    public boolean moveInRange(BlockPos pos) {
        if (pos == null)
            return false;
        // When the check with argument 5 fails, the neighbour with the smallest m_123331_ to pos
        // is chosen, and a move two blocks that way is started. Strict < means a tie keeps the
        // earlier direction.
        if (!EntityUtils.isLivingAtSite(this.f_26494_, pos, 5)) {
            Direction dir = null;
            double distance = Double.MAX_VALUE;
            for (Direction horizontalDirection : HORIZONTAL_DIRECTIONS) {
                BlockPos p = f_26494_.m_142538_().m_142300_(horizontalDirection);
                if (p.m_123331_(pos) < distance) {
                    distance = p.m_123331_(pos);
                    dir = horizontalDirection;
                }
            }
            moveTo(f_26494_.m_142538_().m_5484_(dir, 2));
        }
        // The check runs right after the move is started, so it reflects the current position, and
        // a true result only comes on a later call after the entity has walked.
        return EntityUtils.isLivingAtSite(this.f_26494_, pos, 5);
    }

    public BlockPos findRandomPos(int range) {
        return findRandomPosAroundPos(f_26494_.m_142538_(), range);
    }

    public BlockPos findRandomPosAroundPos(BlockPos start, int range) {
        // Two random horizontal offsets of range each. For range 4, NORTH then EAST lands 4 north
        // and 4 east. The same direction twice lands 8 away, and opposite directions land back on
        // start.
        BlockPos walkTo = start.m_5484_(HORIZONTAL_DIRECTIONS[f_26494_.m_21187_().nextInt(HORIZONTAL_DIRECTIONS.length)], range)
                .m_5484_(HORIZONTAL_DIRECTIONS[f_26494_.m_21187_().nextInt(HORIZONTAL_DIRECTIONS.length)], range);
        // Up to five redraws while the candidate fails m_60795_, six candidates in all.
        for (int i = 0; i < 5 && !f_26495_.m_8055_(walkTo).m_60795_(); ++i)
            walkTo = start.m_5484_(HORIZONTAL_DIRECTIONS[f_26494_.m_21187_().nextInt(HORIZONTAL_DIRECTIONS.length)], range)
                    .m_5484_(HORIZONTAL_DIRECTIONS[f_26494_.m_21187_().nextInt(HORIZONTAL_DIRECTIONS.length)], range);

        // If the last candidate still fails, it is raised one block at a time until it passes
        // m_60795_.
        while (!f_26495_.m_8055_(walkTo).m_60795_())
            walkTo = walkTo.m_7494_();

        return walkTo;
    }
}
