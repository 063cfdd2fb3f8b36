/*
 * Drives a crafting civilian. hasWorkOrder scans the settlement's requests for an item that has a
 * registered recipe the civilian can work towards, and the START transition leads to CRAFT through
 * that check. craft then walks to the building's crafting table, fetches one missing ingredient at
 * a time from a chest, uses up the ingredients and adds the result to the inventory. hasWorkOrder
 * and canCraftRecipe leave their choice in the delivery and currentRecipe fields, and craft reads
 * both, so craft depends on a successful hasWorkOrder having run first.
 */
package com.galtara.minesettlements.entities.civilians.AI.civilian.crafter;

import com.galtara.minesettlements.buildings.CrafterBuilding;
import com.galtara.minesettlements.entities.civilians.AI.AIState;
import com.galtara.minesettlements.entities.civilians.AI.AIStates;
import com.galtara.minesettlements.entities.civilians.AI.AITransition;
import com.galtara.minesettlements.entities.civilians.AI.BasicAI;
import com.galtara.minesettlements.entities.civilians.AI.Job;
import com.galtara.minesettlements.entities.civilians.Delivery;
import com.galtara.minesettlements.entities.civilians.EntityCivilian;
import com.galtara.minesettlements.menus.ModInventory;
import com.galtara.minesettlements.utils.MultiItem;
import com.galtara.minesettlements.utils.RegistryInformation;
import com.galtara.minesettlements.utils.Tuple;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2183;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;

public class CrafterAI extends BasicAI<CrafterBuilding> {

    /**
     * Ids of recipes already tried in the current scan. The list is cleared by hasWorkOrder and
     * checked first in canCraftRecipe, so a cycle such as A needing B whose recipe needs A ends
     * with false instead of endless recursion.
     */
    private List<class_2960> checkedRecipes = new ArrayList<>();
    /**
     * Overwritten in hasWorkOrder before every candidate recipe, so after a successful scan it is
     * the request whose recipe succeeded.
     */
    private Delivery delivery;
    /**
     * When canCraftRecipe succeeds through an ingredient's recipe, this holds that ingredient's
     * recipe, so craft makes the intermediate item first.
     */
    private CraftingRecipe currentRecipe;


    public CrafterAI(Job job, EntityCivilian civilian, class_2338 building) {
        super(job, civilian, building);

        super.registerTransitions(
                new AITransition(AIStates.START, this::hasWorkOrder,
                        AIStates.CRAFT, 20),
                new AITransition(AIStates.CRAFT, this::craft,
                        40)
        );
    }

    public AIState craft() {
        // Returns the current state until walkToBlock reports arrival, so craft is re-entered on
        // every pass while the civilian is still walking.
        if (!walkToBlock(building.getCraftingTable())) {
            return getCurrentState();
        }

        ModInventory inventory = data.getInventory();
        // Every path through this loop returns on its first iteration. Only the first missing
        // ingredient is handled: GET_ITEM with neededItem set if a chest holds it, otherwise IDLE.
        for (MultiItem multiItem : currentRecipe.getWhatItDoesntHave(inventory)) {
            class_2338 chest = hasItemInChest(multiItem);

            if (chest != null) {
                neededItem = new Tuple<>(hasItemInChest(multiItem), multiItem);
                return AIStates.GET_ITEM;
            }
            return AIStates.IDLE;
        }

        // Each recipe entry is removed from the inventory. The first removed stack is keyed under
        // field_5808 and later ones under field_5810.
        Map<class_1268, class_1799> itemInHand = new HashMap<>();
        for (MultiItem item : currentRecipe.getItems()) {
            if (!itemInHand.containsKey(class_1268.field_5808))
                itemInHand.put(class_1268.field_5808, inventory.remove(item));
            else
                itemInHand.put(class_1268.field_5810, inventory.remove(item));
        }

        // Any key left unset gets a new stack of class_1802.field_8162, so both method_6122 calls
        // below always receive a stack.
        itemInHand.putIfAbsent(class_1268.field_5808, new class_1799(class_1802.field_8162));
        itemInHand.putIfAbsent(class_1268.field_5810, new class_1799(class_1802.field_8162));

        civilian.method_6122(class_1268.field_5808, itemInHand.get(class_1268.field_5808));
        civilian.method_6122(class_1268.field_5810, itemInHand.get(class_1268.field_5810));

        // The civilian is turned toward the crafting table's coordinates before method_6104 is
        // called with field_5808.
        civilian.method_5702(class_2183.class_2184.field_9851, new class_243(
                building.getCraftingTable().method_10263(),
                building.getCraftingTable().method_10264(),
                building.getCraftingTable().method_10260()
        ));
        civilian.method_6104(class_1268.field_5808);


        class_1799 stack = currentRecipe.getResultItem().method_7972();
        inventory.method_5491(stack.method_7972());


        // This local shadows the field. It is the civilian named by the request, while
        // this.civilian is the crafter. If method_5739 between them is below 20, delivery is
        // replaced by one carrying the crafted stack to the requester.
        EntityCivilian civilian = settlement.civilians.get(delivery.getCivilian()).getEntity();
        if (civilian.method_5739(this.civilian) < 20) {
            delivery = new Delivery(new MultiItem(stack), civilian.getcivilianId());
            return AIStates.DELIVER;
        } else {
            return AIStates.DUMP_INVENTORY;
        }
    }

    /**
     * Loops over requests, then each stack a request accepts, then each recipe for that stack's
     * item, and returns on the first recipe canCraftRecipe accepts.
     */
    public boolean hasWorkOrder() {
        checkedRecipes.clear();
        try {
            for (Delivery request : settlement.getRequests()) {
                for (class_1799 item : request.getItemStack().getStacks()) {
                    if (RegistryInformation.recipes.containsKey(item.method_7909())) {
                        for (CraftingRecipe craftingRecipe : RegistryInformation.recipes.get(item.method_7909())) {
                            delivery = request;
                            if (canCraftRecipe(craftingRecipe)) {
                                return true;
                            }
                        }
                    }
                }


            }
            return false;
        } catch (ConcurrentModificationException e) {
            return false;
        }
    }

    /**
     * Steps in order are the seen check, the inventory check, the chest check, and then recursion
     * into ingredient recipes. Example: a recipe needs planks and sticks and only planks are held.
     * If a chest has sticks, the result is true for this recipe. Otherwise the first recipe for
     * sticks is tried: on success it becomes currentRecipe, and on failure sticks are requested.
     */
    private boolean canCraftRecipe(CraftingRecipe recipe) {
        if (checkedRecipes.contains(recipe.getId())) {
            return false;
        }
        checkedRecipes.add(recipe.getId());

        if (recipe.hasInInv(data.getInventory())) {
            currentRecipe = recipe;
            return true;
        } else {
            List<MultiItem> doesntHave = recipe.getWhatItDoesntHave(data.getInventory());
            if (hasItemsInChest(doesntHave)) {
                currentRecipe = recipe;
                return true;
            }
            // Only the first known recipe of a missing ingredient is tried; otherwise the ingredient is requested
            for (MultiItem multiItem : doesntHave) {
                for (class_1799 is : multiItem.getStacks()) {
                    // Empty stacks among an ingredient's alternatives are skipped.
                    if (!is.method_7960() && RegistryInformation.recipes.containsKey(is.method_7909())) {
                        for (CraftingRecipe craftingRecipe : RegistryInformation.recipes.get(is.method_7909())) {
                            if (canCraftRecipe(craftingRecipe)) {
                                return true;
                            } else {
                                request(multiItem);
                                return false;
                            }
                        }
                    }
                }
            }

            // Reached when no missing ingredient has a recipe. currentRecipe is still set, but
            // false sends hasWorkOrder on to its next candidate.
            currentRecipe = recipe;

            return false;
        }
    }

}
