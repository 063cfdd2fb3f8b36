/*
 * Helpers that let a civilian pick and use tools. They map a block state to a tool type by tag,
 * find the first inventory slot holding a given tool type, and compute an int break value from
 * tool, enchantment, effect and environment factors. calculateBlockBreakingSpeed relies on
 * getBestToolTypeForBlock, so changing the tag order changes which tools speed up mining.
 */
package com.galtara.minesettlements.utils;

import com.galtara.minesettlements.entities.civilians.CivilianInventory;
import com.galtara.minesettlements.entities.civilians.EntityCivilian;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.state.BlockState;

public class CivilianUtils {

    /**
     * Tags are tested in the order f_144280_, f_144282_, f_144283_, so a block in several of them
     * gets the first match. A block in none falls back to Hoe.
     */
    public static ToolType getBestToolTypeForBlock(BlockState state){
        if(state.m_204336_(BlockTags.f_144280_)){
            return ToolType.Axe;
        }else if(state.m_204336_(BlockTags.f_144282_)){
            return ToolType.Pickaxe;
        }else if(state.m_204336_(BlockTags.f_144283_)){
            return ToolType.Shovel;
        }
        return ToolType.Hoe;
    }

    /**
     * Returns the first matching slot index rather than a boolean, or -1 when no slot matches or
     * the inventory has no slots.
     */
    public static int hasAnyToolOfType(CivilianInventory inventory, ToolType toolType){
        for(int i = 0; i < inventory.getSlots(); i++){
            ItemStack stack = inventory.getStackInSlot(i);
            if(ToolType.matches(toolType, stack)){
                return i;
            }
        }
        return -1;
    }

    public static int calculateBlockBreakingSpeed(EntityCivilian civilian, ItemStack item, BlockState state, BlockPos pos){
        // Returns 0 when the m_60819_ state is not m_76178_. Callers get the same 0 as in the
        // one-step case at the end.
        if(!state.m_60819_().m_76178_())
            return 0;
        float speedMultiplier = 1;
        // Only a tool of the matching type replaces the base multiplier of 1 with its m_41691_
        // speed for this state.
        if(ToolType.matches(getBestToolTypeForBlock(state), item))
            speedMultiplier = item.m_41691_(state);
        // An enchantment level L adds L*L+1, so level 3 adds 10. This applies whether or not the
        // tool type matched.
        if(EnchantmentHelper.m_44843_(Enchantments.f_44984_, item)>0)
            speedMultiplier +=  EnchantmentHelper.m_44843_(Enchantments.f_44984_, item)*EnchantmentHelper.m_44843_(Enchantments.f_44984_, item)+1;
        // An amplifier a multiplies the value by 0.2*(a+1)+1, so amplifier 1 gives a factor of
        // 1.4.
        if (civilian.m_21023_(MobEffects.f_19598_))
            speedMultiplier *= 0.2 * (civilian.m_21124_(MobEffects.f_19598_).m_19564_() + 1) + 1.0;

        // Amplifiers 0, 1 and 2 use fixed factors, and every amplifier of 3 or more uses 0.00081.
        if (civilian.m_21023_(MobEffects.f_19599_)) {
            switch (civilian.m_21124_(MobEffects.f_19599_).m_19564_()){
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

        if (civilian.m_20069_() && !EnchantmentHelper.m_44934_(civilian)) {
            speedMultiplier /= 5.0F;
        }

        if (!civilian.m_20096_()) {
            speedMultiplier /= 5.0F;
        }

        // Worked case: a multiplier of 1 and an m_60800_ value of 1.5 give a damage of 1/1.5/30,
        // about 0.0222, so 1/damage is about 45, which Mth.m_14167_ turns into the int result. An
        // m_60800_ value of 0 makes damage infinite, which lands in the 0 branch.
        float damage = speedMultiplier / state.m_60800_(civilian.f_19853_, pos);
        damage /= 30;
        // A damage above 1 means the block breaks in one step and also yields 0.
        if(damage > 1.0f){
            return 0;
        }else{
            return Mth.m_14167_(1/damage);
        }
    }
}
