/*
 * Block-state and position tests used to decide where something can be placed, walked or dug, plus
 * ground finding and drop lookup. getRightPos keeps the hit block when it counts as replaceable
 * with class_1799.field_8037 in hand, and otherwise steps to the neighbour in the hit direction.
 * getGroundPos leans on isAir both to climb and to descend.
 */
package com.galtara.minesettlements.utils;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_3965;
import net.minecraft.class_47;

public class WorldUtils {
    public static boolean isFluid(class_2680 state){
        return !state.method_26227().method_15769();
    }

    /**
     * True when the material's method_15800 holds or its method_15799 does not. The two-argument
     * overload below demands method_15800 and also needs the hand to be empty or holding the
     * block's own item.
     */
    public static boolean canBeReplaced(class_2680 state){
        return state.method_26207().method_15800() || !state.method_26207().method_15799();
    }

    public static boolean canBeReplaced(class_1799 inHand, class_2680 state){
        return state.method_26207().method_15800() && (inHand.method_7960() || inHand.method_31574(state.method_26204().method_8389()));
    }

    public static class_2338 getRightPos(class_1937 world, class_3965 blockHitResult){
        return getRightPos(world, blockHitResult.method_17777(), blockHitResult.method_17780());
    }

    public static class_2338 getRightPos(class_1937 world, class_2338 pos, class_2350 direction){
        return canBeReplaced(class_1799.field_8037, world.method_8320(pos)) ? pos : pos.method_10093(direction);
    }

    public static boolean isAir(class_1922 world, class_2338 pos){
        var state = world.method_8320(pos);
        return state.method_26215() || canBeReplaced(state);
    }

    /**
     * False for any state carrying one of the three tags.
     */
    public static boolean canJumpOver(class_1922 world, class_2338 pos){
        class_2680 block = world.method_8320(pos);
        return !block.method_26164(class_3481.field_15504) && !block.method_26164(class_3481.field_16584) && !block.method_26164(class_3481.field_25147);
    }

    //climbs out of solid blocks, then descends to the first air position resting on ground
    public static class_2338 getGroundPos(class_1937 world, class_2338 pos){
        while(!WorldUtils.isAir(world, pos)) pos = pos.method_10084();
        while(pos.method_10264() > world.method_31607() && WorldUtils.isAir(world, pos)) pos = pos.method_10074();
        // Returns one above where the descent stopped. With ground at y 63 and a start at y 70 it
        // returns 64. If the descent reaches method_31607 through air, it returns one above that
        // height.
        return pos.method_10084();
    }
    /**
     * The loot context puts the origin at the block's corner coordinates, passes the held stack,
     * and gives method_303 the stack's level of enchantment field_9130.
     */
    public static List<class_1799> getDrops(class_2680 state, class_3218 world, class_2338 pos, class_1799 itemInHand){
        return state.method_26189(new class_47.class_48(world)
                .method_312(class_181.field_24424, new class_243(pos.method_10263(), pos.method_10264(), pos.method_10260()))
                .method_312(class_181.field_1229, itemInHand)
                .method_303(class_1890.method_8225(class_1893.field_9130, itemInHand)));
    }
}
