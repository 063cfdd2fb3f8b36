/*
 * Navigation for Civilian. It builds its path finder around a class_14 evaluator with three flags
 * enabled and computes path node heights from the collision shape below a position. Its moveNear
 * helpers path to a block or an entity within a range, and the mob's own exact position serves as
 * the path origin.
 */
package com.galtara.minesettlements.entities;

import net.minecraft.class_1297;
import net.minecraft.class_13;
import net.minecraft.class_14;
import net.minecraft.class_1409;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_265;

public class CivilianNavigation extends class_1409 {
    // direction constants
    private static final class_2350[] HORIZONTAL_DIRECTIONS = new class_2350[] {
        class_2350.field_11043,
        class_2350.field_11034,
        class_2350.field_11039,
        class_2350.field_11035
    };

    public CivilianNavigation(Civilian civilian, class_1937 level) {
        super(civilian, level);
    }

    @Override
    protected class_13 method_6336(int i) {
        // A new evaluator is assigned to field_6678 on each call, so the navigation and the
        // returned class_13 share the same instance.
        this.field_6678 = new class_14();
        this.field_6678.method_14(true);
        this.field_6678.method_20(true);
        this.field_6678.method_15(true);
        return new class_13(this.field_6678, i);
    }

    @Override
    public double method_38065(class_243 vec3) {
        class_2338 blockpos = new class_2338(vec3);
        // With air below, the vector's Y is kept. With a collision top of at least 1, the result
        // is the block below's Y plus that top, e.g. at Y 64 a top of 1.5 gives 63 + 1.5 = 64.5.
        // Empty shapes or lower tops give the block's own Y.
        if (this.field_6677.method_8320(blockpos.method_10074()).method_26215()) {
            return vec3.field_1351;
        } else {
            class_2338 below = blockpos.method_10074();
            class_265 shape = this.field_6677.method_8320(below).method_26220(this.field_6677, below);
            if (!shape.method_1110() && !(shape.method_1105(class_2350.class_2351.field_11052) < 1.0)) {
                return (below).method_10264() + shape.method_1105(class_2350.class_2351.field_11052);

            } else {
                return blockpos.method_10264();
            }
        }
    }

    public boolean moveNear(class_2338 pos, int range, double speed) {
        // Both overloads pass the range to the parent path builder and return whatever method_6334
        // reports for that path.
        return this.method_6334(this.method_6348(pos, range), speed);
    }

    public boolean moveNear(class_1297 entity, int range, double speed) {
        return this.method_6334(this.method_6349(entity, range), speed);
    }

    @Override
    protected class_243 method_6347() {
        // Uses the mob's unrounded position instead of a block-aligned one.
        return this.field_6684.method_19538();
    }
}
