/*
 * Helpers that drive a Civilian's work with blocks and entities: a range check, walking toward a
 * target, a look ray, tool choice, an inventory search, and a breaking count derived from
 * hardness. Both walkTo overloads build on canInteractWithBlock. They issue a new moveNear only
 * after the MovementControl reports finished, so calling them every tick does not restart a walk
 * already under way. calculateBlockBreakingSpeed folds the held item, enchantment level, status
 * effects, water and ground state into one multiplier, then divides it by hardness to get its
 * result.
 */
package com.galtara.minesettlements.utils;

import com.galtara.minesettlements.entities.Civilian;

import net.minecraft.class_1263;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

public class CivilianUtils {
    /**
     * True when the squared distance from the civilian's block position to the block is within
     * method_34954 of range, as the walk goal of MovementControl.moveNear measures it.
     */
    public static boolean canInteractWithBlock(Civilian civilian, class_2338 pos, int range) {
        return civilian.method_24515().method_10262(pos) <= class_3532.method_34954(range);
    }

    /**
     * Returns whether the civilian is already in range. When it is not and no move is running, it
     * starts moveNear toward the block with 0.3, so the caller can keep polling until this returns
     * true.
     */
    public static boolean walkTo(Civilian civilian, class_2338 pos, int range) {
        var canInteractWithBlock = canInteractWithBlock(civilian, pos, range);
        if(!canInteractWithBlock && civilian.getMovementControl().finished()) civilian.getMovementControl().moveNear(pos, range, 0.3);
        return canInteractWithBlock;
    }

    /**
     * Works like the block overload, but distance is measured to the entity's block position and
     * the entity itself is handed to moveNear.
     */
    public static boolean walkTo(Civilian civilian, class_1309 entity, int range) {
        var canInteractWithEntity = canInteractWithBlock(civilian, entity.method_24515(), range);
        if(!canInteractWithEntity && civilian.getMovementControl().finished()) civilian.getMovementControl().moveNear(entity, range, 0.3);
        return canInteractWithEntity;
    }

    /**
     * Casts a ray 4.5 blocks along the look vector, starting at method_5836(1.0f), and returns
     * whatever the world's method_17742 reports, with the civilian passed into the class_3959
     * context.
     */
    public static class_3965 rayTrace(Civilian civilian) {
        class_243 from = civilian.method_5836(1.0f);
        class_243 look = civilian.method_5720();
        class_243 end = from.method_1031(look.field_1352 * 4.5d, look.field_1351 * 4.5d, look.field_1350 * 4.5d);
        return civilian.field_6002.method_17742(new class_3959(from, end, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, civilian));
    }

    /**
     * The three tags are tested in a fixed order, so a state carrying several gets the first
     * match. States in none of them get Hoe.
     */
    public static ToolType getBestToolTypeForBlock(class_2680 state){
        if(state.method_26164(class_3481.field_33713)){
            return ToolType.Axe;
        }else if(state.method_26164(class_3481.field_33715)){
            return ToolType.Pickaxe;
        }else if(state.method_26164(class_3481.field_33716)){
            return ToolType.Shovel;
        }
        return ToolType.Hoe;
    }

    /**
     * Returns the first matching slot index, or -1 when no stack matches or the inventory has no
     * slots.
     */
    public static int hasAnyToolOfType(class_1263 inventory, ToolType toolType){
        for(int i = 0; i < inventory.method_5439(); i++){
            class_1799 stack = inventory.method_5438(i);
            if(ToolType.matches(toolType, stack)){
                return i;
            }
        }
        return -1;
    }

    /**
     * Any state with a non-empty fluid returns 0 before any other check.
     */
    public static int calculateBlockBreakingSpeed(class_1309 civilian, class_1799 item, class_2680 state, class_2338 pos){
        if(!state.method_26227().method_15769())
            return 0;
        float speedMultiplier = 1;
        if(ToolType.matches(getBestToolTypeForBlock(state), item))
            speedMultiplier = item.method_7924(state);
        // An enchantment level n adds n*n+1 to the multiplier, so level 2 adds 5.
        if(class_1890.method_8225(class_1893.field_9131, item)>0)
            speedMultiplier +=  class_1890.method_8225(class_1893.field_9131, item)*class_1890.method_8225(class_1893.field_9131, item)+1;
        // Amplifier a scales by 0.2*(a+1)+1, so amplifier 0 gives 1.2 and amplifier 1 gives 1.4.
        if (civilian.method_6059(class_1294.field_5917))
            speedMultiplier *= 0.2 * (civilian.method_6112(class_1294.field_5917).method_5578() + 1) + 1.0;

        if (civilian.method_6059(class_1294.field_5901)) {
            switch (civilian.method_6112(class_1294.field_5901).method_5578()){
                case 0:
                    speedMultiplier *= 0.3f;
                    break;
                case 1:
                    speedMultiplier *= 0.09f;
                    break;
                case 2:
                    speedMultiplier *= 0.0027f;
                    break;
                default:
                    speedMultiplier *= 0.00081f;
                    break;
            }
        }

        // This check and the next each divide by 5, so a civilian in water, without method_8200
        // and off the ground, ends at 1/25 of the multiplier.
        if (civilian.method_5799() && !class_1890.method_8200(civilian)) {
            speedMultiplier /= 5.0F;
        }

        if (!civilian.method_24828()) {
            speedMultiplier /= 5.0F;
        }

        // Multiplier 1 and method_26214 of 1.5 give damage 1/1.5/30 ≈ 0.0222, so 1/damage is 45.
        // Damage above 1 returns 0.
        float hardness = state.method_26214(civilian.field_6002, pos);
        // Negative hardness returns Integer.MAX_VALUE. Zero hardness with a positive multiplier
        // makes damage infinite, which takes the return-0 branch.
        if(hardness < 0){
            return Integer.MAX_VALUE;
        }
        float damage = speedMultiplier / hardness;
        damage /= 30;
        if(damage > 1.0f){
            return 0;
        }else{
            // method_15386 rounds up, so a damage of 0.03 gives 1/0.03 ≈ 33.3, which becomes 34.
            return class_3532.method_15386(1/damage);
        }
    }
}
