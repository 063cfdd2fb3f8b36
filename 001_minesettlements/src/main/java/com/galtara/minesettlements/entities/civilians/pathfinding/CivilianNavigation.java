/*
 * Plans civilian travel by handing Baritone goals to the custom goal process obtained for
 * field_6684, and overrides several class_1409 methods. moveTo, moveAway and moveAwayFromPos each
 * queue a goal through addGoal and return isAtGoalDest. A true result means the entity is already
 * inside the current goal. Targets come from goToNearestBlock, moveInRange and the random pickers,
 * which lift positions out of non-method_26215 blocks.
 */
package com.galtara.minesettlements.entities.civilians.pathfinding;

import baritone.api.BaritoneAPI;
import baritone.api.pathing.goals.Goal;
import baritone.api.pathing.goals.GoalBlock;
import baritone.api.pathing.goals.GoalRunAway;
import baritone.api.process.ICustomGoalProcess;

import com.galtara.minesettlements.entities.civilians.EntityCivilian;
import com.galtara.minesettlements.utils.EntityUtils;
import com.galtara.minesettlements.utils.WorldUtil;

import java.util.Optional;

import net.minecraft.class_11;
import net.minecraft.class_13;
import net.minecraft.class_14;
import net.minecraft.class_1409;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_5134;

public class CivilianNavigation extends class_1409 {

	/**
	 * Order matters because moveInRange keeps the first entry on a distance tie.
	 */
	private static final class_2350[] HORIZONTAL_DIRECTIONS = new class_2350[]{class_2350.field_11043, class_2350.field_11034, class_2350.field_11039, class_2350.field_11035};

	public CivilianNavigation(EntityCivilian mob, class_1937 world) {
		super(mob, world);
	}

	@Override
	protected class_13 method_6336(int maxVisitedNodes) {
		this.field_6678 = new class_14();
		this.field_6678.method_14(true);
		this.field_6678.method_20(true);
		this.field_6678.method_15(true);
		return new class_13(this.field_6678, maxVisitedNodes);
	}

	@Override
	public double method_38065(class_243 vec) {
		class_2338 pos = new class_2338(vec);
		if (this.field_6677.method_8320(pos.method_10074()).method_26215()) {
			return vec.field_1351;
		} else {
			class_2338 blockpos = pos.method_10074();
			class_265 voxelshape = this.field_6677.method_8320(blockpos).method_26220(this.field_6677, blockpos);
			if (!voxelshape.method_1110() && !(voxelshape.method_1105(class_2350.class_2351.field_11052) < 1.0d)) {
				return (double) blockpos.method_10264() + voxelshape.method_1105(class_2350.class_2351.field_11052);
			} else {
				return pos.method_10264();
			}
		}
	}

	public boolean goToNearestBlock(class_2248 block) {
		// method_25997 searches around the entity's method_24515 position with arguments 10 and 1.
		// With no match the method returns false and leaves speed and goal untouched.
		Optional<class_2338> pos = class_2338.method_25997(field_6684.method_24515(), 10, 1, bp -> this.field_6677.method_8320(bp).method_27852(block));
		return pos.isPresent() && this.moveTo(pos.get());
	}

	public boolean moveTo(class_2338 pos, double speed) {
		if (pos == null || pos == class_2338.field_10980) return false;
		// The speed is written to the base of the field_23719 attribute before queuing. It stays
		// changed even when addGoal drops the goal because another one is active.
		field_6684.method_5996(class_5134.field_23719).method_6192(speed);
		this.addGoal(new GoalBlock(getGround(pos)));
		return isAtGoalDest();
	}

	public boolean moveTo(class_2338 pos) {
		return this.moveTo(pos, 0.3d);
	}

    @Override
    public class_11 method_6348(class_2338 pos, int range) {
        // Returns null for every pos and range.
        return null;
    }

	private class_2338 getGround(class_2338 pos) {
		// Climbs from pos to the first method_26215 block, then hands that position to
		// WorldUtil.getDownY.
		while (!this.field_6677.method_8320(pos).method_26215()) {
			pos = pos.method_10084();
		}
		return WorldUtil.getDownY(pos, this.field_6677);
	}

	public boolean moveAway(int range) {
		this.addGoal(new GoalRunAway(range));
		return isAtGoalDest();
	}

	public boolean moveAwayFromPos(class_2338 pos, int range) {
		this.addGoal(new GoalRunAway(range, pos));
		return isAtGoalDest();
	}

	public boolean isAtGoalDest() {
		Goal goal = BaritoneAPI.getProvider().getBaritone(field_6684).getCustomGoalProcess().getGoal();
		// An unset goal reports true, so an idle process counts as arrived.
		if (goal == null) return true;
		return goal.isInGoal(field_6684.method_24515());
	}

	private boolean addGoal(Goal goal) {
		ICustomGoalProcess cgp = BaritoneAPI.getProvider().getBaritone(field_6684).getCustomGoalProcess();
		// A goal is only set and pathed when none is active, so a newer request is dropped. The
		// method returns true only if no goal remains, and the shown callers ignore that value.
		if (cgp.getGoal() == null) cgp.setGoalAndPath(goal);
		return cgp.getGoal() == null;
	}

	public boolean moveInRange(class_2338 pos) {
		if (pos == null) return false;
		// Out of range, the entity heads two steps along whichever neighbour of its position is
		// closest to pos by squared distance. dir cannot stay null, because any finite distance
		// beats Double.MAX_VALUE.
		if (!EntityUtils.isLivingAtSite(field_6684, pos, 5)) {
			class_2350 dir = null;
			double distance = Double.MAX_VALUE;
			for (class_2350 horizontalDirection : HORIZONTAL_DIRECTIONS) {
				class_2338 neighbor = field_6684.method_24515().method_10093(horizontalDirection);
				if (neighbor.method_10262(pos) < distance) {
					distance = neighbor.method_10262(pos);
					dir = horizontalDirection;
				}
			}
			this.moveTo(field_6684.method_24515().method_10079(dir, 2));
		}

		return EntityUtils.isLivingAtSite(field_6684, pos, 5);
	}

	public class_2338 findRandomPos(int range) {
		return findRandomPosAroundPos(field_6684.method_24515(), range);
	}

	public class_2338 findRandomPosAroundPos(class_2338 pos, int range) {
		// Each step picks any of the HORIZONTAL_DIRECTIONS entries. It retries up to 5
		// times for a method_26215 spot, then climbs upward.
		class_2338 walkTo = pos.method_10079(HORIZONTAL_DIRECTIONS[field_6684.method_6051().nextInt(HORIZONTAL_DIRECTIONS.length)], range).method_10079(HORIZONTAL_DIRECTIONS[field_6684.method_6051().nextInt(HORIZONTAL_DIRECTIONS.length)], range);
		// The offset is range along one random entry, then range along another. The same entry
		// twice gives 2*range on one axis, and opposite entries cancel back to pos. At most six
		// candidates are drawn.
		for (int i = 0; i < 5 && !this.field_6677.method_8320(walkTo).method_26215(); i++) {
			walkTo = pos.method_10079(HORIZONTAL_DIRECTIONS[field_6684.method_6051().nextInt(HORIZONTAL_DIRECTIONS.length)], range).method_10079(HORIZONTAL_DIRECTIONS[field_6684.method_6051().nextInt(HORIZONTAL_DIRECTIONS.length)], range);
		}
		while (!this.field_6677.method_8320(walkTo).method_26215()) {
			walkTo = walkTo.method_10084();
		}
		return walkTo;
	}

	@Override
	protected class_243 method_6347() {
		// Reports the entity's own method_19538 position.
		return this.field_6684.method_19538();
	}

	enum FinishStatus {
		MOVE,
		BUILD_UP,
		MOVE_AGAIN,
		FINISH
    }

}
