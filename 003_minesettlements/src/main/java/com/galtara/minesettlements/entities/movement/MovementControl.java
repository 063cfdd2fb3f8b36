/*
 * Drives a civilian through a Baritone instance bound to it at construction. Each move method
 * first sets the civilian's class_5134.field_23719 attribute to the speed argument, then replaces
 * the custom goal, starts pathing and resets stuck. finished reports whether the current goal is
 * reached or no goal is set; tick is empty and the control never blocks other controls.
 */
package com.galtara.minesettlements.entities.movement;

import baritone.api.BaritoneAPI;
import baritone.api.IBaritone;
import baritone.api.pathing.goals.GoalGetToBlock;
import baritone.api.pathing.goals.GoalNear;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.entities.controls.Control;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_5134;

public class MovementControl extends Control {
    private MoveType moveType;
    private double speed;
    private int stuck;

    private final IBaritone baritone;

    public MovementControl(Civilian civilian) {
        super(civilian);
        this.baritone = BaritoneAPI.getProvider().getBaritone(civilian);
    }

    @Override
    public boolean finished() {
        // A null goal counts as finished, so a control that was never given a move reports done.
        return baritone.getCustomGoalProcess().getGoal() == null || baritone.getCustomGoalProcess().getGoal().isInGoal(civilian.method_24515());
    }

    @Override
    public void tick() {
    }

    @Override
    public boolean blockOtherControls() {
        return false;
    }
    
    public void moveTo(class_2338 pos, double speed) {
        civilian.method_5996(class_5134.field_23719).method_6192(speed);
        baritone.getCustomGoalProcess().setGoalAndPath(new GoalGetToBlock(pos));
        this.stuck = 0;
    }

    public void moveNear(class_2338 pos, int range, double speed) {
        civilian.method_5996(class_5134.field_23719).method_6192(speed);
        baritone.getCustomGoalProcess().setGoalAndPath(new GoalNear(pos, range));
        this.stuck = 0;
    }

    public void moveNear(class_1297 entity, int range, double speed) {
        civilian.method_5996(class_5134.field_23719).method_6192(speed);
        // The entity's position is read once here, so the goal stays where the entity was at the
        // call even if it moves later.
        baritone.getCustomGoalProcess().setGoalAndPath(new GoalNear(entity.method_24515(), range));
        this.stuck = 0;
    }
}
