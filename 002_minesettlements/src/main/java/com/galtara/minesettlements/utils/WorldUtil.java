/*
 * Static world helpers: the loot a block's state yields for a given held item, a slot check and an
 * item count over a chest, and a downward walk from a position.
 */
package com.galtara.minesettlements.utils;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public class WorldUtil {
    public static List<ItemStack> getDrops(BlockPos blockPos, ServerLevel level, ItemStack itemInHand) {
        // The context gets the block's corner as a Vec3, the held item, and that item's level of
        // enchantment f_44987_ as the float passed to m_78963_.
        return level.m_8055_(blockPos).m_60724_(new LootContext.Builder(level).m_78972_(LootContextParams.f_81460_, new Vec3(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_()))
                .m_78972_(LootContextParams.f_81463_, itemInHand).m_78963_((float) EnchantmentHelper.m_44843_(Enchantments.f_44987_, itemInHand)));
    }

    public static boolean hasChestOpenSlots(ChestBlockEntity chest) {
        if (chest == null)
            return false;
        // Returns at the first slot whose stack answers m_41619_.
        for (int i = 0; i < chest.m_6643_(); i++)
            if (chest.m_8020_(i).m_41619_())
                return true;
        return false;
    }

    public static int countChestAmountOfItems(ChestBlockEntity chest, Item item) {
        int ans = 0;

        // Sums m_41613_ over all matching slots; chest must not be null here.
        for (int i = 0; i < chest.m_6643_(); i++)
            if (chest.m_8020_(i).m_150930_(item))
                ans += chest.m_8020_(i).m_41613_();

        return ans;
    }

    public static BlockPos getDownY(BlockPos pos, Level level) {
        // Starting at y 70, if 69 and 68 pass m_60795_ and 67 does not, the result is y 68. The
        // walk also stops at m_141937_.
        while (pos.m_123342_() > level.m_141937_() && level.m_8055_(pos.m_7495_()).m_60795_())
            pos = pos.m_7495_();
        return pos;
    }
}
