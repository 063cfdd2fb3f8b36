/*
 * Drives a crafter civilian. START moves to CRAFT once hasWorkOrder finds a settlement request
 * whose stack has a registered recipe that canCraftRecipe accepts, and CRAFT then runs craft.
 * hasWorkOrder and canCraftRecipe share checkedRecipes, which is cleared at the start of each
 * scan, so the recursive search visits each recipe id at most once per scan. The scan leaves the
 * chosen recipe in currentRecipe and the requester-distance flag in near for craft to read. craft
 * walks to the building's crafting table and either fetches one missing ingredient, idles, or
 * consumes the ingredients and adds the result to the inventory.
 */
package com.galtara.minesettlements.entities.civilians.AI.civilian.crafter;

import com.galtara.minesettlements.buildings.CrafterBuilding;
import com.galtara.minesettlements.entities.civilians.AI.AIState;
import com.galtara.minesettlements.entities.civilians.AI.AIStates;
import com.galtara.minesettlements.entities.civilians.AI.AITransition;
import com.galtara.minesettlements.entities.civilians.AI.BasicAI;
import com.galtara.minesettlements.entities.civilians.AI.Job;
import com.galtara.minesettlements.entities.civilians.CivilianInventory;
import com.galtara.minesettlements.entities.civilians.Delivery;
import com.galtara.minesettlements.entities.civilians.EntityCivilian;
import com.galtara.minesettlements.utils.MultiItem;
import com.galtara.minesettlements.utils.RegistryInformation;
import com.galtara.minesettlements.utils.Tuple;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

public class CrafterAI extends BasicAI<CrafterBuilding> {
    /**
     * Recipe ids already tried in the current hasWorkOrder scan; a repeat id makes canCraftRecipe
     * return false, which also stops the recursion from looping.
     */
    private List<ResourceLocation> checkedRecipes;
    /**
     * Written by hasWorkOrder for the request being examined when it returns; craft uses it to end
     * in IDLE when true and DUMP_INVENTORY otherwise.
     */
    private boolean near;

    /**
     * craft reads this without a null check, so CRAFT must only be entered after hasWorkOrder has
     * returned true.
     */
    private CraftingRecipe currentRecipe;
    public CrafterAI(Job job, EntityCivilian entity, BlockPos building) {
        super(job, entity, building);
        checkedRecipes = new ArrayList<>();
        super.registerTransitions(new AITransition(AIStates.START, this::hasWorkOrder, AIStates.CRAFT, 20),
                new AITransition(AIStates.CRAFT, (Supplier<AIState>) this::craft, 40) );
    }

    public AIState craft() {
        // Until walkToBlock reports arrival, the current state is returned so the same step runs
        // again.
        if (!walkToBlock(this.building.getCraftingTable())) return getCurrentState();
        CivilianInventory inventory = data.getInventory();
        // The loop body returns on its first pass, so only the first missing ingredient is
        // handled: GET_ITEM with the chest and item stored in neededItem, or IDLE when no chest
        // has it.
        for (MultiItem i : currentRecipe.getWhatItDoesntHave(inventory)) {
            BlockPos chest = hasItemInChest(i);
            if (chest != null) {
                this.neededItem = new Tuple<>(hasItemInChest(i), i);
                return AIStates.GET_ITEM;
            }
            return AIStates.IDLE;
        }
        // The first ingredient goes to the main hand and every later one is written to the off
        // hand. With three ingredients, all three are removed from the inventory, but only the
        // first and the last removed stacks end up held.
        Map<InteractionHand, ItemStack> itemInHand = new HashMap<>();
        for (MultiItem i : currentRecipe.getItems()) {
            if (!itemInHand.containsKey(InteractionHand.MAIN_HAND)) {
                itemInHand.put(InteractionHand.MAIN_HAND, inventory.remove(i));
            } else {
                itemInHand.put(InteractionHand.OFF_HAND, inventory.remove(i));
            }
        }
        // Any hand left unset gets this stack, so both get calls below find a value.
        itemInHand.putIfAbsent(InteractionHand.MAIN_HAND, new ItemStack(Items.f_41852_));
        itemInHand.putIfAbsent(InteractionHand.OFF_HAND, new ItemStack(Items.f_41852_));

        this.civilian.m_21008_(InteractionHand.MAIN_HAND, itemInHand.get(InteractionHand.MAIN_HAND));
        this.civilian.m_21008_(InteractionHand.OFF_HAND, itemInHand.get(InteractionHand.OFF_HAND));


        // The eye anchor is aimed at the crafting table's block coordinates before the main-hand
        // call that follows.
        this.civilian.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(building.getCraftingTable().m_123341_(), building.getCraftingTable().m_123342_(),
                building.getCraftingTable().m_123343_()));
        this.civilian.m_6674_(InteractionHand.MAIN_HAND);

        // The result is added whether or not every ingredient removal above succeeded.
        inventory.addItem(currentRecipe.getResultItem());

        return this.near ? AIStates.IDLE : AIStates.DUMP_INVENTORY;
    }
    /**
     * Walks every stack of every settlement request. For each registered recipe of a stack's item,
     * it sets near from the requester's distance compared against 400, then returns true on the
     * first recipe that canCraftRecipe accepts. near therefore matches the requester of the
     * accepted recipe.
     */
    public boolean hasWorkOrder() {
        checkedRecipes.clear();
        try {
            for (Delivery to : this.settlement.getRequests()) {
                for (ItemStack i : to.getItemStack().getStacks()) {
                    if (RegistryInformation.recipes.containsKey(i.m_41720_())) {
                        for (CraftingRecipe r : RegistryInformation.recipes.get(i.m_41720_())) {
                            if (this.settlement.civilians.get(to.getCivilian()).getEntity().m_142538_().m_123331_(this.civilian.m_142538_()) < 400) {
                                this.near = true;
                            } else {
                                this.near = false;
                            }
                            if (canCraftRecipe(r)) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (ConcurrentModificationException e) {
            return false;
        }
        return false;
    }

    /**
     * A recipe is accepted when the inventory already holds it, or when the missing groups are in
     * chests. Otherwise, for the first missing stack whose item has recipes, only that item's
     * first recipe is tried recursively: success makes it currentRecipe, and failure requests the
     * missing group and gives up. Example: a recipe missing X everywhere, where X's first recipe
     * is fully in the inventory, ends with currentRecipe set to X's recipe and returns true.
     */
    private boolean canCraftRecipe(CraftingRecipe recipe) {
        if (checkedRecipes.contains(recipe.getId())) {
            return false;
        }
        checkedRecipes.add(recipe.getId());
        if (recipe.hasInInv(data.getInventory())) {
            this.currentRecipe = recipe;
            return true;
        }
        List<MultiItem> doesntHave = recipe.getWhatItDoesntHave(data.getInventory());
        if (hasItemsInChest(doesntHave)) {
            this.currentRecipe = recipe;
            return true;
        }
        for (MultiItem i : doesntHave) {
            for (ItemStack j : i.getStacks()) {
                if (!j.m_41619_() && RegistryInformation.recipes.containsKey(j.m_41720_())) {
                    Iterator<CraftingRecipe> it = RegistryInformation.recipes.get(j.m_41720_()).iterator();
                    if (it.hasNext()) {
                        CraftingRecipe next = it.next();
                        if (canCraftRecipe(next)) {
                            this.currentRecipe = next;
                            return true;
                        }
                        this.request(i);
                        return false;
                    }
                }
            }
        }
        // When nothing matched, currentRecipe still points at this recipe even though false is
        // returned.
        this.currentRecipe = recipe;
        return false;
    }
}
