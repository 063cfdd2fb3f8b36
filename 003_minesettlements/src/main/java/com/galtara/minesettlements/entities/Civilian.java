/*
 * Defines an entity bound to a settlement by a UUID kept in tracked data and saved in NBT under
 * "sid". method_5749 and method_5650 use that id to call the settlement's loadCivilian or
 * onCivilianRemoved, or method_5768 when no settlement has the id. When built with
 * world.field_9236 false, the entity gets CivilianMoveControl, a random name and a ControlSelector
 * holding movement, break and place controls at indices 0, 1 and 2. method_5958 ticks those
 * controls before the CiviliansTasksManager. Hand items are drawn from and returned to the
 * settlement's resource manager.
 */
package com.galtara.minesettlements.entities;

import com.galtara.minesettlements.constants.CivilianConstants;
import com.galtara.minesettlements.entities.ai.tasks.ITask;
import com.galtara.minesettlements.entities.ai.tasks.crafting.CraftTask;
import com.galtara.minesettlements.entities.controls.BreakControl;
import com.galtara.minesettlements.entities.controls.ControlSelector;
import com.galtara.minesettlements.entities.controls.PlaceControl;
import com.galtara.minesettlements.entities.goals.AttackGoal;
import com.galtara.minesettlements.entities.movement.MovementControl;
import com.galtara.minesettlements.packet.SendRequestPacket;
import com.galtara.minesettlements.packet.networking.Networking;
import com.galtara.minesettlements.settlement.managers.crafting.CraftingRecipe;
import com.galtara.minesettlements.settlement.managers.crafting.ICraftingManager;
import com.galtara.minesettlements.settlement.managers.resourcemanager.server.IServerResourceManager;
import com.galtara.minesettlements.settlement.sever.ISettlement;
import com.galtara.minesettlements.settlement.sever.ISettlementManager;
import com.galtara.minesettlements.utils.CivilianUtils;
import com.galtara.minesettlements.utils.Utils;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1285;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1347;
import net.minecraft.class_1394;
import net.minecraft.class_1408;
import net.minecraft.class_1655;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2585;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_4048;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;

import org.jetbrains.annotations.Nullable;

public class Civilian extends class_1296 implements class_1655 {
    private static final class_4048 MARKER = new class_4048(0f, 0f, true);
    /**
     * Holds an Optional so the id can be absent; getSettlementId turns an empty value into null.
     */
    private static final class_2940<Optional<UUID>> SETTLEMENT_ID = class_2945.method_12791(Civilian.class, class_2943.field_13313);

    /**
     * Null when the world's field_9236 is true, so method_5958, isBreakingOrPlacing and the
     * control getters need an entity built with it false.
     */
    private final ControlSelector controlSelector;
    private final CiviliansTasksManager civiliansTasksManager;
    // The first Fabric version's single task, kept for its classes; the newest civilian's tasks are
    // in civiliansTasksManager.
    private ITask task;

    public Civilian(class_1299<? extends class_1296> entityType, class_1937 world) {
        super(entityType, world);

        this.controlSelector = !world.field_9236 ? new ControlSelector() : null;
        if (!world.field_9236) {

            // Replaces the inherited field_6207 with CivilianMoveControl, whose method_6239 puts
            // it straight into the field_6378 state.
            this.field_6207 = new CivilianMoveControl(this);
            this.controlSelector.addControl(0, new MovementControl(this));
            this.controlSelector.addControl(1, new BreakControl(this));
            this.controlSelector.addControl(2, new PlaceControl(this));
            method_5665(new class_2585(Utils.getRandomItemFromArray(CivilianConstants.FIRST_NAMES) + " "
                    + Utils.getRandomItemFromArray(CivilianConstants.LAST_NAMES)));
            method_5880(true);
        }

        this.civiliansTasksManager = new CiviliansTasksManager(this);

        // Gives SETTLEMENT_ID its empty starting value; until method_5943, method_5749 or
        // setSettlementId stores a UUID, getSettlementId returns null.
        this.field_6011.method_12784(Civilian.SETTLEMENT_ID, Optional.empty());
    }

    public class_243 method_5720() {
        return this.method_5631(this.method_36455(), this.field_6241);
    }

    public class_2338 getLookAtPos() {
        return CivilianUtils.rayTrace(this).method_17777();
    }

    /**
     * The cast holds because method_5965 builds this entity's navigation as a CivilianNavigation;
     * method_5942 returns the same object.
     */
    public CivilianNavigation getNavigation() {
        return (CivilianNavigation) this.field_6189;
    }

    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData,
                                  @Nullable class_2487 entityNbt) {
        // Reads the settlement id, when the spawn NBT carries one, under "sid", the same key
        // method_5652 writes and method_5749 reads.
        if (entityNbt != null && entityNbt.method_25928("sid"))
            this.setSettlementId(entityNbt.method_25926("sid"));

        return super.method_5943(world, difficulty, spawnReason, entityData, entityNbt);
    }

    protected class_1408 method_5965(class_1937 world) {
        return new CivilianNavigation(this, world);
    }

    @Nullable
    public class_1296 method_5613(class_3218 serverWorld, class_1296 ageableMob) {
        return null;
    }

    @Override
    public void method_6007() {
        super.method_6007();

        this.method_6119();
    }

    public void method_5982() {
    }

    /**
     * With field_9236 false, tells the settlement found by getSettlementId that this entity is
     * going, before the inherited removal runs; a null settlement is skipped.
     */
    @Override
    public void method_5650(class_1297.class_5529 removalReason) {
        if (!field_6002.field_9236) {
            ISettlementManager settlementManager = ISettlementManager.getFromServer(this.method_5682());
            ISettlement settlement = settlementManager.getSettlement(getSettlementId());

            if (settlement != null)
                settlement.onCivilianRemoved(this);
        }

        super.method_5650(removalReason);
    }

    /**
     * Ticks the control selector before the task manager, so tasks read control state already
     * advanced in the same call.
     */
    protected void method_5958() {
        this.controlSelector.tick();
        this.civiliansTasksManager.tick();
    }

    /**
     * Passes the attacker to method_5980 whenever the source is a class_1285, whatever super
     * returned; the cast needs method_5529 to be a class_1309.
     */
    @Override
    public boolean method_5643(class_1282 damageSource, float amount) {
        boolean wasDamaged = super.method_5643(damageSource, amount);

        if (damageSource instanceof class_1285 entityDamageSource) {
            this.method_5980((class_1309) entityDamageSource.method_5529());
        }

        return wasDamaged;
    }

    /**
     * Damage starts from attribute field_23721 and knockback from field_23722; for a class_1309
     * target, class_1890 adds a hand-stack bonus to damage and a bonus to knockback.
     */
    public boolean method_6121(class_1297 entity) {
        float damage = (float) this.method_26825(class_5134.field_23721);
        float knockback = (float) this.method_26825(class_5134.field_23722);

        class_1799 handStack = this.method_6047();

        if (entity instanceof class_1309) {
            damage += class_1890.method_8218(handStack, ((class_1309) entity).method_6046());
            knockback += class_1890.method_8205(this);
        }

        // Level 2 passes 8 to method_20803, before method_5643 is called, so it applies even when
        // that call returns false.
        int fireAspectLevel = class_1890.method_8199(this);

        if (fireAspectLevel > 0) {
            entity.method_20803(fireAspectLevel * 4);
        }

        boolean hit = entity.method_5643(class_1282.method_5511(this), damage);

        if (hit) {
            // Only on a hit on a class_1309 with positive knockback: the target gets half of it
            // (1.0 gives 0.5) in a direction from this entity's method_36454, and this entity's
            // own method_18798 vector is scaled by 0.6 on x and z.
            if (knockback > 0.0F && entity instanceof class_1309) {
                ((class_1309) entity).method_6005(knockback * 0.5F, class_3532.method_15374(this.method_36454() * 0.017453292F), -class_3532.method_15362(this.method_36454() * 0.017453292F));
                this.method_18799(this.method_18798().method_18805(0.6, 1.0, 0.6));
            }

            method_5723(this, entity);
            method_6114(entity);
        }

        return hit;
    }

    public CiviliansTasksManager getTasksManager() {
        return civiliansTasksManager;
    }

    public void setTask(ITask task) {
        this.task = task;
    }

    public ITask getTask() {
        return this.task;
    }

    /**
     * True only with no listed task, no work task, and both the break control (index 1) and the
     * place control (index 2) finished.
     */
    public boolean isIdle() {
        return civiliansTasksManager.finished() && !this.isBreakingOrPlacing();
    }

    /**
     * The field_23721 value set here is the base damage method_6121 reads, and field_23719 is the
     * value CivilianMoveControl multiplies into its step size.
     */
    public static class_5132.class_5133 createAttributes() {
        return method_26828()
                .method_26868(class_5134.field_23719, 0.6d)
                .method_26868(class_5134.field_23721, 1.d);
    }

    public boolean isBreakingOrPlacing() {
        return !this.controlSelector.getControl(1).finished() || !this.controlSelector.getControl(2).finished();
    }

    /**
     * Turns toward the block before calling method_6104 with the main hand; a null pos does
     * nothing.
     */
    public void interactWithBlock(class_2338 pos) {
        if (pos == null)
            return;
        this.lookAt(pos);
        this.method_6104(class_1268.field_5808);
    }

    @Override
    public boolean method_5805() {
        return !this.method_5987() && super.method_5805();
    }

    public void lookAt(class_2338 pos) {
        this.field_6206.method_20248(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    public class_1799 getItemInMainHand() {
        return this.method_5998(class_1268.field_5808);
    }

    public class_1799 getItemInOffHand() {
        return this.method_5998(class_1268.field_5810);
    }

    public class_1799 getItemInHand() {
        return this.method_5998(class_1268.field_5808);
    }

    public void setItemInHand(class_1792 item) {
        this.method_6122(class_1268.field_5808, new class_1799(item));
    }

    public void removeItemFromMainHand(boolean updateInventory) {
        this.setItemInMainHand(class_1802.field_8162, updateInventory);
    }

    public void removeItemFromOffHand(boolean updateInventory) {
        this.setItemInOffHand(class_1802.field_8162, updateInventory);
    }

    public void setItemInOffHand(class_1792 item, boolean updateInventory) {
        this.setItemInHand(class_1268.field_5810, item, updateInventory);
    }

    public void setItemInMainHand(class_1792 item, boolean updateInventory) {
        this.setItemInHand(class_1268.field_5808, item, updateInventory);
    }

    /**
     * Items are tried in list order: the first one the resource manager has is equipped and true
     * returned, so [A, B] with only B held equips B. With none held and shouldCraft set, a
     * CraftTask for the first craftable item is queued and false returned without a request.
     * Otherwise rqMsg, if non-null, is sent to the player and false returned. getSettlement must
     * resolve, even when shouldCraft is false.
     */
    public boolean setOneOfThoseInHand(class_1268 hand, List<class_1792> items, String rqMsg, boolean updateInventory, boolean shouldCraft) {
        IServerResourceManager resourceManager = getInventory();
        ICraftingManager craftingManager = getSettlement().getCraftingManager();

        class_1792 i = null;

        for (class_1792 item: items) {
            if (resourceManager.hasItem(item)) {
                i = item;
                break;
            }
        }

        if (i == null && shouldCraft) {
            for (class_1792 item: items) {
                CraftingRecipe recipe = craftingManager.getCraftableRecipe(item);
                if (recipe != null) {
                    // addTask puts it at index 0, making it the current task, unless an equal task
                    // is already listed.
                    civiliansTasksManager.addTask(new CraftTask(field_6002, recipe));

                    return false;
                }
            }
        }

        if (i == null) {
            if (rqMsg != null)
                Networking.send(ISettlementManager.getPlayerFromCivilian(this), new SendRequestPacket(rqMsg));

            return false;
        }

        setItemInHand(hand, i, updateInventory);

        return true;
    }

    /**
     * With updateInventory, an item the resource manager lacks (field_8162 excepted) leaves the
     * hand as is. Otherwise the old hand stack, unless method_7960, goes back to the manager
     * before the new item is removed from it. Without updateInventory only the hand changes.
     */
    private void setItemInHand(class_1268 hand, class_1792 item, boolean updateInventory) {
        if (updateInventory) {
            IServerResourceManager resourceManager = getInventory();

            if (item != class_1802.field_8162 && !resourceManager.hasItem(item))
                return;

            if (!this.method_5998(hand).method_7960()) {
                resourceManager.addItem(this.method_5998(hand));
            }

            resourceManager.removeItem(item);
        }

        this.method_6122(hand, new class_1799(item));
    }

    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1394(this, 0.2d, 0.0F));
        this.field_6201.method_6277(3, new AttackGoal(this));
    }

    @Override
    public void method_5652(class_2487 compoundTag) {
        super.method_5652(compoundTag);

        compoundTag.method_25927("sid", getSettlementId());
    }

    /**
     * The id is stored before the lookup; with field_9236 false, an id that no settlement matches
     * leads to method_5768, else the settlement's loadCivilian gets this entity.
     */
    @Override
    public void method_5749(class_2487 compoundTag) {
        super.method_5749(compoundTag);

        this.setSettlementId(compoundTag.method_25926("sid"));

        if (!field_6002.field_9236) {
            ISettlementManager settlementManager = ISettlementManager.getFromServer(this.method_5682());

            if (!settlementManager.hasSettlement(getSettlementId())) {
                this.method_5768();
            } else {
                ISettlement settlement = settlementManager.getSettlement(getSettlementId());

                settlement.loadCivilian(this);
            }
        }
    }

    /**
     * Optional.of throws NullPointerException for a null uuid, so callers must pass a non-null id.
     */
    public void setSettlementId(UUID uuid) {
        this.field_6011.method_12778(SETTLEMENT_ID, Optional.of(uuid));
    }

    public UUID getSettlementId() {
        return this.field_6011.method_12789(SETTLEMENT_ID).orElse(null);
    }

    /**
     * Looks the settlement up through the server's manager on every call; getInventory and
     * setOneOfThoseInHand depend on it resolving.
     */
    public ISettlement getSettlement() {
        return ISettlementManager.getFromServer(this.method_5682()).getSettlement(this.getSettlementId());
    }

    /**
     * Each getter casts the control at its fixed index, so the constructor's index order must stay
     * in step with these casts.
     */
    public MovementControl getMovementControl() {
        return (MovementControl) this.controlSelector.getControl(0);
    }

    public BreakControl getBreakControl() {
        return (BreakControl) this.controlSelector.getControl(1);
    }

    public PlaceControl getPlaceControl() {
        return (PlaceControl) this.controlSelector.getControl(2);
    }

    public IServerResourceManager getInventory() {
        return getSettlement().getResourceManager();
    }

    @Override
    public class_1408 method_5942() {
        return this.getNavigation();
    }
}
