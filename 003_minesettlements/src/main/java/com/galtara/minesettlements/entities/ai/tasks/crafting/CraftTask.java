/*
 * Drives one civilian through crafting a recipe, one ingredient unit per step. tick reports
 * completion to the tasks manager or runs executeStep, which is throttled by a countdown. Each
 * step takes a unit from a ToCraftCraftingRecipe, walks toward a crafting table when one is
 * needed, and moves a matching item from the inventory into the main hand. When an ingredient is
 * missing, the step queues a non-primary CraftTask for a recipe that produces it; such sub-tasks
 * remember the off-hand item and put it back when done. The task is finished once recipe becomes
 * null, and toBytes/fromBytes carry the remaining recipe and the primary flag.
 */
package com.galtara.minesettlements.entities.ai.tasks.crafting;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.entities.ai.tasks.Task;
import com.galtara.minesettlements.packet.SendRequestPacket;
import com.galtara.minesettlements.packet.networking.Networking;
import com.galtara.minesettlements.settlement.managers.crafting.CraftingItem;
import com.galtara.minesettlements.settlement.managers.crafting.CraftingRecipe;
import com.galtara.minesettlements.settlement.managers.crafting.ICraftingManager;
import com.galtara.minesettlements.settlement.sever.ISettlementManager;

import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2585;

public class CraftTask extends Task<CraftTask> {

    /**
     * Set when the civilian joins and looked up again in executeStep while null; null means no
     * table is known.
     */
    private class_2338 craftingTable;

    /**
     * Starts at 0, so the first call runs at once. After a step it is 20, so the next 20 calls
     * return early and the 21st runs.
     */
    private int nextInteractDelay = 0;

    /**
     * Remaining ingredients; null means the task is finished.
     */
    private ToCraftCraftingRecipe recipe;

    /**
     * Ingredient unit taken from the recipe but not yet used; it is retried on the next step.
     */
    private CraftingItem pendingItem;

    /**
     * Returned by blockOtherRunningTasks; false until the first step and after any step that finds
     * an ingredient nobody can supply.
     */
    private boolean canCraft;

    /**
     * False for sub-tasks spawned to make a missing ingredient; only those save and restore the
     * off-hand item.
     */
    private boolean primaryRecipe;

    private class_1799 beforeItem;

    /**
     * Leaves recipe null until fromBytes fills it.
     */
    public CraftTask(UUID uuid) {
        super(uuid);
    }

    public CraftTask(class_1937 world, CraftingRecipe recipe) {
        this(world, recipe, true);
    }

    public CraftTask(class_1937 world, CraftingRecipe recipe, boolean primaryRecipe) {
        super(world);
        // The copy has its own counts, so consuming units never changes the CraftingRecipe passed
        // in.
        this.recipe = new ToCraftCraftingRecipe(recipe);
        this.primaryRecipe = primaryRecipe;
    }

    @Override
    public class_2561 getName() {
        return new class_2585("Craft");
    }

    @Override
    public void addCivilian(Civilian civilian) {
        super.addCivilian(civilian);
        // May be null; executeStep then retries the lookup before each unit.
        craftingTable = civilian.getSettlement().getCraftingManager().getNearestCraftingTable(civilian.method_24515());
    }

    @Override
    public int getMaxCiviliansCount() {
        return 1;
    }

    @Override
    public boolean canExecuteNextStep(Civilian civilian) {
        return true;
    }

    @Override
    public void tick(Civilian civilian) {
        if(this.finished()) {
            civilian.getTasksManager().finished(this);
        }else {
            this.executeStep(civilian);
        }
    }

    @Override
    public void executeStep(Civilian civilian) {
        // one crafting step every 20 ticks
        if(nextInteractDelay-- > 0) return;
        nextInteractDelay = 20;

        if(recipe == null) return;
        // Captured once, on the first step that gets this far, before any later step places the
        // result copy in a hand.
        if(!primaryRecipe && beforeItem == null) {
            beforeItem = civilian.getItemInOffHand();
        }
        // Completion step. Example: a recipe holding 4 units of one ingredient takes 4 successful
        // steps, and the 5th step lands here, clears both hands, restores the off hand for a
        // sub-task and nulls recipe so finished() is true on the next tick.
        if(pendingItem == null && recipe.isEmpty()) {
            if(recipe.needsCraftingTable() && craftingTable != null)
                civilian.interactWithBlock(craftingTable);
            else
                civilian.interactWithBlock(new class_2338(civilian.method_33571()));
            civilian.removeItemFromMainHand(false);
            civilian.removeItemFromOffHand(true);
            if (!primaryRecipe)
                civilian.setItemInOffHand(beforeItem.method_7909(), false);
            recipe = null;
            return;
        }
        // Reset to false below only when the ingredient cannot be found or crafted.
        canCraft = true;
        // The unit stays in pendingItem across early returns, so a step that stops for a missing
        // table or a queued sub-task does not lose it.
        if(pendingItem == null) pendingItem = recipe.next();
        CraftingItem craftingItem = pendingItem;
        if(recipe.needsCraftingTable() && craftingTable == null) {
            class_2338 nearestTable = civilian.getSettlement().getCraftingManager()
                    .getNearestCraftingTable(civilian.method_24515());
            craftingTable = nearestTable == null ? null : nearestTable.method_10062();
            if(craftingTable == null) {
                // Returns with pendingItem kept, so the same unit is retried after the next delay.
                Networking.send(
                        ISettlementManager.getPlayerFromCivilian(civilian),
                        new SendRequestPacket("No crafting tables, but needed")
                );
                return;
            }
        }
        // Only starts a new move when the previous one has finished, so the path is not restarted
        // on every step.
        if(civilian.getMovementControl().finished() && craftingTable != null) {
            civilian.getMovementControl().moveNear(craftingTable, 1, 0.3);
        }
        // Picks the first alternative item present in the inventory; null when none is held.
        class_1792 item = craftingItem.getFirstItemThatHasInInventory(civilian.getInventory());
        if(item == null) {
            // missing ingredient: try to craft it first in a sub-task
            ICraftingManager craftingManager = civilian.getSettlement().getCraftingManager();
            // The first alternative with a known recipe wins; returning keeps pendingItem so the
            // unit is retried once the sub-task has supplied it.
            for (class_1792 craftingItemItem : craftingItem.getItems()) {
                CraftingRecipe craftableRecipe = craftingManager.getCraftableRecipe(craftingItemItem);
                if (craftableRecipe != null) {
                    civilian.getTasksManager().addTask(new CraftTask(world, craftableRecipe, false));
                    return;
                }
            }

            // No alternative can be crafted, so other tasks are no longer blocked while this unit
            // waits for a later step.
            canCraft = false;
            return;
        }

        // A copy is placed so the stored result is not changed through the hand.
        civilian.method_6122(class_1268.field_5810, recipe.getResult().method_7972());
        if(!civilian.method_6047().method_7960())
            if(recipe.needsCraftingTable())
                civilian.interactWithBlock(craftingTable);
            else
                civilian.interactWithBlock(new class_2338(civilian.method_33571()));
        // Moving the item out of the inventory and clearing pendingItem lets the next step take a
        // new unit.
        civilian.setItemInMainHand(item, false);
        civilian.getInventory().removeItem(item);
        pendingItem = null;
    }

    @Override
    public boolean blockOtherRunningTasks() {
        return canCraft;
    }

    @Override
    public boolean finished() {
        return recipe == null;
    }

    @Override
    public void toBytes(class_2540 buf) {
        super.toBytes(buf);
        recipe.toBytes(buf);
        buf.writeBoolean(primaryRecipe);
    }

    @Override
    public CraftTask fromBytes(class_2540 buf) {
        // Reads the recipe and then the flag, in the order toBytes wrote them.
        recipe = new ToCraftCraftingRecipe().fromBytes(buf);
        primaryRecipe = buf.readBoolean();
        return this;
    }

    @Override
    public String toString() {
        if(recipe == null) return "";
        return recipe.getResult().toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Two tasks with recipes are equal when their results match under method_7929; if either
        // recipe is null the superclass decides.
        if(obj instanceof CraftTask craftTask) {
            if(recipe == null || craftTask.recipe==null)
                return super.equals(obj);
            return recipe.getResult().method_7929(craftTask.recipe.getResult());
        }
        return false;
    }
}
