/*
 * Generates shaped crafting recipes for the mod's items. Each chain names the result and maps
 * pattern letters to an item or an item tag. It lays out three rows, where a space is an empty
 * cell, attaches an unlock criterion and writes the finished recipe to the consumer. Every recipe
 * except the town hall one shares a single criterion that fires when the player holds the town
 * hall item.
 */
package com.galtara.minesettlements.datagen;

import com.galtara.minesettlements.initializers.ModItems;

import java.util.function.Consumer;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

public class ModRecipeProvider extends RecipeProvider {
    private static String hasTownHall = "has_town_hall";
    /**
     * Built once when the class loads, which calls ModItems.TOWN_TALL_ITEM.get() at that moment,
     * so the item must already be obtainable. Recipes register it under the name stored in
     * hasTownHall.
     */
    private static CriterionTriggerInstance hastownhall = m_126011_(ItemPredicate.Builder.m_45068_()
            .m_151445_((ItemLike) ModItems.TOWN_TALL_ITEM.get()).m_45077_());

    public ModRecipeProvider(DataGenerator generator) {
        super(generator);
    }

    @Override
    protected void m_176531_(Consumer<FinishedRecipe> consumer) {
        // The town hall recipe rings one D with eight P. It unlocks on its own criterion, because
        // the shared town hall trigger would require the very item it produces.
        ShapedRecipeBuilder.m_126116_((ItemLike) ModItems.TOWN_TALL_ITEM.get())
                .m_206416_('P', ItemTags.f_13168_)
                .m_126127_('D', Items.f_42415_)
                .m_126130_("PPP")
                .m_126130_("PDP")
                .m_126130_("PPP")
                .m_142284_("has_diamond", m_126011_(ItemPredicate.Builder.m_45068_().m_151445_(Items.f_42415_).m_45077_()))
                .m_176498_(consumer);

        ShapedRecipeBuilder.m_126116_((ItemLike) ModItems.LUMBERJACK_ITEM.get())
                .m_206416_('P', ItemTags.f_13182_)
                .m_126127_('A', Items.f_42423_)
                .m_126130_("PPP")
                .m_126130_("PAP")
                .m_126130_("PPP")
                .m_142284_(hasTownHall, hastownhall)
                .m_176498_(consumer);

        // Every letter used in a pattern needs a key, and every key must appear in a pattern, or
        // saving the recipe fails. Here two S and three P form a diagonal shaft with a hooked
        // head.
        ShapedRecipeBuilder.m_126116_((ItemLike) ModItems.AREA_FILLER.get())
                .m_126127_('S', Items.f_42398_)
                .m_126127_('P', Items.f_41905_)
                .m_126130_(" PP")
                .m_126130_(" SP")
                .m_126130_("S  ")
                .m_142284_(hasTownHall, hastownhall)
                .m_176498_(consumer);

        // AREA_DESTROYER, LINE_TOOL and DECORATION_TOOL use the same diagonal of S and differ only
        // in the top-right cell (P, S or E). That single cell is what keeps the three recipes
        // apart.
        ShapedRecipeBuilder.m_126116_((ItemLike) ModItems.AREA_DESTROYER.get())
                .m_126127_('S', Items.f_42398_)
                .m_126127_('P', Items.f_42385_)
                .m_126130_("  P")
                .m_126130_(" S ")
                .m_126130_("S  ")
                .m_142284_(hasTownHall, hastownhall)
                .m_176498_(consumer);

        // The chest room needs a full middle row of three C between two rows of P.
        ShapedRecipeBuilder.m_126116_((ItemLike) ModItems.CHEST_ROOM_ITEM.get())
                .m_206416_('P', ItemTags.f_13168_)
                .m_126127_('C', Items.f_42009_)
                .m_126130_("PPP")
                .m_126130_("CCC")
                .m_126130_("PPP")
                .m_142284_(hasTownHall, hastownhall)
                .m_176498_(consumer);

        ShapedRecipeBuilder.m_126116_((ItemLike) ModItems.CRAFTER_ITEM.get())
                .m_126127_('C', Items.f_41960_)
                .m_206416_('P', ItemTags.f_13168_)
                .m_126130_("PPP")
                .m_126130_("PCP")
                .m_126130_("PPP")
                .m_142284_(hasTownHall, hastownhall)
                .m_176498_(consumer);

        ShapedRecipeBuilder.m_126116_((ItemLike) ModItems.LINE_TOOL.get())
                .m_126127_('S', Items.f_42398_)
                .m_126130_("  S")
                .m_126130_(" S ")
                .m_126130_("S  ")
                .m_142284_(hasTownHall, hastownhall)
                .m_176498_(consumer);
        ShapedRecipeBuilder.m_126116_((ItemLike) ModItems.DECORATION_TOOL.get())
                .m_126127_('S', Items.f_42398_)
                .m_126127_('E', Items.f_42616_)
                .m_126130_("  E")
                .m_126130_(" S ")
                .m_126130_("S  ")
                .m_142284_(hasTownHall, hastownhall)
                .m_176498_(consumer);
    }
}
