/*
 * Mob entity for settlement civilians. Where level.field_9236 is false, each instance builds a
 * ControlSelector holding movement, break and place controls in slots 0 to 2, plus a
 * CivilianMoveControl and a random name. method_5958 ticks those controls and then the assigned
 * ITask. The settlement link is a UUID held in tracked data, saved and read under "sid". Loading
 * that link registers the civilian with its Settlement, or discards the civilian when
 * SettlementManager has no such settlement, and removal notifies the settlement.
 */
package com.galtara.minesettlements.entities;

import com.galtara.minesettlements.constants.CivilianConstants;
import com.galtara.minesettlements.entities.ai.tasks.ITask;
import com.galtara.minesettlements.entities.controls.BreakControl;
import com.galtara.minesettlements.entities.controls.ControlSelector;
import com.galtara.minesettlements.entities.controls.PlaceControl;
import com.galtara.minesettlements.entities.goals.AttackGoal;
import com.galtara.minesettlements.entities.movement.MovementControl;
import com.galtara.minesettlements.interfaces.MinesettlementsClient;
import com.galtara.minesettlements.settlement.ClientSettlement;
import com.galtara.minesettlements.settlement.Settlement;
import com.galtara.minesettlements.settlement.SettlementManager;
import com.galtara.minesettlements.utils.Utils;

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
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1408;
import net.minecraft.class_1655;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2585;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_4048;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;

import org.jetbrains.annotations.Nullable;

public class Civilian extends class_1296 implements class_1655 {
    private static final class_4048 MARKER = new class_4048(0.0F, 0.0F, true);
    /**
     * An empty Optional means no settlement, and getSettlementId turns that case into null.
     */
    private static final class_2940<Optional<UUID>> SETTLEMENT_ID = class_2945.method_12791(Civilian.class, class_2943.field_13313);
    /**
     * Null on instances where field_9236 is true, so the control getters and isBreakingOrPlacing
     * only work on the other side.
     */
    private final ControlSelector controlSelector;
    /**
     * Null means idle, and setTask replaces any current task without notifying it.
     */
    private ITask task;

    public Civilian(class_1299<? extends class_1296> entityType, class_1937 level) {
        super(entityType, level);
        if (!level.field_9236) {
            this.controlSelector = new ControlSelector();
            this.field_6207 = new CivilianMoveControl(this);

            // The slot numbers matter because the control getters and isBreakingOrPlacing fetch
            // controls by these indices and cast them.
            controlSelector.addControl(0, new MovementControl(this));
            controlSelector.addControl(1, new BreakControl(this));
            controlSelector.addControl(2, new PlaceControl(this));

            this.method_5665(new class_2585(Utils.getRandomItemFromArray(CivilianConstants.FIRST_NAMES) + " " + Utils.getRandomItemFromArray(CivilianConstants.LAST_NAMES)));
            this.method_5880(true);
        } else {
            this.controlSelector = null;
        }
        // Registered in both branches, so getSettlementId works on either side.
        this.field_6011.method_12784(SETTLEMENT_ID, Optional.empty());
    }

    /**
     * The cast holds because method_5965 always returns a CivilianNavigation.
     */
    public CivilianNavigation getNavigation() {
        return (CivilianNavigation) field_6189;
    }

    @Override
    public class_1315 method_5943(class_5425 serverLevelAccessor, class_1266 difficultyInstance, class_3730 mobSpawnType, @Nullable class_1315 spawnGroupData, @Nullable class_2487 compoundTag) {
        // Spawn data may carry an "sid" UUID; without one the settlement id stays empty.
        if (compoundTag != null && compoundTag.method_25928("sid")) {
            this.setSettlementId(compoundTag.method_25926("sid"));
        }
        return super.method_5943(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }

    @Override
    protected class_1408 method_5965(class_1937 level) {
        return new CivilianNavigation(this, level);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 serverLevel, class_1296 ageableMob) {
        // Returning null means this mob never produces offspring.
        return null;
    }

    @Override
    public void method_6007() {
        super.method_6007();
        method_6119();
    }

    // Intentionally left empty
    @Override
    public void method_5982() {

    }

    @Override
    public void method_5650(class_1297.class_5529 removalReason) {
        // Only the side where field_9236 is false informs the settlement, and if the manager
        // returns no settlement for this id, nothing is notified.
        if (!field_6002.field_9236) {
            SettlementManager settlementManager = SettlementManager.getFromServer(this.method_5682());
            Settlement settlement = settlementManager.getSettlement(getSettlementId());
            if (settlement != null) {
                settlement.onCivilianRemoved(this);
            }
        }
        super.method_5650(removalReason);
    }

    @Override
    protected void method_5958() {
        // Controls advance first on every call, while a null task or a false canExecuteNextStep
        // skips only the task step.
        controlSelector.tick();
        if (task != null && task.canExecuteNextStep(this)) {
            task.tick(this);
        }
    }

    @Override
    public boolean method_5643(class_1282 damageSource, float amount) {
        boolean damaged = super.method_5643(damageSource, amount);

        // Any class_1285 source makes its method_5529 entity the target, and the cast assumes that
        // entity is a class_1309.
        if (damageSource instanceof class_1285 entityDamageSource) {
            this.method_5980((class_1309) entityDamageSource.method_5529());
        }
        // The side where field_9236 is false returns here, so the rest runs only on the other
        // copy.
        if (!field_6002.field_9236) return damaged;

        // If the local ClientSettlement has this civilian selected, the same damage is repeated on
        // the local player field_1724.
        MinesettlementsClient client = (MinesettlementsClient) class_310.method_1551();
        ClientSettlement clientSettlement = client.getClientSettlement();
        if (clientSettlement.isCivilianSelected(this)) {
            class_310.method_1551().field_1724.method_5643(damageSource, amount);
        }
        return damaged;
    }

    @Override
    public boolean method_6121(class_1297 entity) {
        // Base values come from attributes, and enchantment bonuses from the held stack are added
        // only for class_1309 targets. For example, base 1.0 from createAttributes plus a 1.5
        // bonus gives 2.5.
        float damage = (float) method_26825(class_5134.field_23721);
        float knockback = (float) method_26825(class_5134.field_23722);

        class_1799 handStack = this.method_6047();
        if (entity instanceof class_1309 livingEntity) {
            damage += class_1890.method_8218(handStack, livingEntity.method_6046());
            knockback += class_1890.method_8205(this);
        }

        int fireAspect = class_1890.method_8199(this);
        if (fireAspect > 0) {
            // Burn duration is fireAspect * 4, so level 2 gives 8.
            entity.method_5639(fireAspect * 4);
        }
        System.out.println(damage);
        boolean hit = entity.method_5643(class_1282.method_5511(this), damage);
        if (hit) {
            // Knockback is halved and pushed along this mob's facing, using the sine and cosine of
            // its yaw in radians. After such a hit, this mob's own horizontal motion is scaled to
            // 60%.
            if (knockback > 0.0F && entity instanceof class_1309 livingEntity) {
                livingEntity.method_6005(knockback * 0.5F, class_3532.method_15374(this.method_36454() * ((float)Math.PI / 180F)), -class_3532.method_15362(this.method_36454() * ((float)Math.PI / 180F)));
                this.method_18799(this.method_18798().method_18805(0.6D, 1.0D, 0.6D));
            }
            this.method_5723(this, entity);
            this.method_6114(entity);
        }
        return hit;
    }

    public void setTask(ITask task) {
        this.task = task;
    }

    public ITask getTask() {
        return this.task;
    }

    public boolean isIdle() {
        return this.task == null;
    }

    /**
     * field_23721 (1.0) is the base damage that method_6121 reads, and field_23719 (0.6) is the
     * value CivilianMoveControl multiplies by its speed factor.
     */
    public static class_5132.class_5133 createAttributes() {
        return method_26828()
                .method_26868(class_5134.field_23719, 0.6)
                .method_26868(class_5134.field_23721, 1.0D);
    }

    public boolean isBreakingOrPlacing() {
        // Returns true while either the slot 1 or the slot 2 control has not finished.
        return !controlSelector.getControl(1).finished() || !controlSelector.getControl(2).finished();
    }

    public void interactWithBlock(class_2338 pos) {
        // The mob faces the block first, then swings its main hand.
        this.lookAt(pos);
        this.method_6104(class_1268.field_5808);
    }

    @Override
    public boolean method_5805() {
        // Returns false whenever method_5987 is true, whatever the parent returns.
        return !this.method_5987() && super.method_5805();
    }

    public void lookAt(class_2338 pos) {
        this.field_6206.method_20248(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    public class_1799 getItemInHand() {
        return this.method_5998(class_1268.field_5808);
    }

    public void removeItemFromHand() {
        // Puts a new stack of class_1802.field_8162 into the hand instead of leaving the slot
        // untouched.
        setItemInHand(class_1802.field_8162);
    }

    public void setItemInHand(class_1792 item) {
        // Always a fresh one-item stack, and the previous stack is not returned.
        this.method_6122(class_1268.field_5808, new class_1799(item));
    }

    @Override
    protected void method_5959() {
        // Goals are added with priorities 0 to 3, and AttackGoal gets the highest number.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1376(this));
        this.field_6201.method_6277(2, new class_1394(this, 0.2, 0.0F));
        this.field_6201.method_6277(3, new AttackGoal(this));
    }

    @Override
    public void method_5652(class_2487 compoundTag) {
        super.method_5652(compoundTag);
        // Stored under "sid", the same key that method_5749 and method_5943 read.
        compoundTag.method_25927("sid", this.getSettlementId());
    }

    @Override
    public void method_5749(class_2487 compoundTag) {
        super.method_5749(compoundTag);
        // On the side where field_9236 is false, a civilian whose saved settlement no longer
        // exists is removed via method_5768 right after loading. Otherwise the settlement takes it
        // back through loadCivilian.
        this.setSettlementId(compoundTag.method_25926("sid"));
        if (!field_6002.field_9236) {
            SettlementManager settlementManager = SettlementManager.getFromServer(this.method_5682());
            if (!settlementManager.hasSettlement(getSettlementId())) {
                this.method_5768();
            } else {
                Settlement settlement = settlementManager.getSettlement(getSettlementId());
                settlement.loadCivilian(this);
            }
        }
    }

    public void setSettlementId(UUID uuid) {
        // Optional.of throws on null, so callers must pass a real UUID.
        this.field_6011.method_12778(SETTLEMENT_ID, Optional.of(uuid));
    }

    public UUID getSettlementId() {
        return this.field_6011.method_12789(SETTLEMENT_ID).orElse(null);
    }

    public MovementControl getMovementControl() {
        // These casts depend on the slot order set in the constructor.
        return (MovementControl) controlSelector.getControl(0);
    }

    public BreakControl getBreakControl() {
        return (BreakControl) controlSelector.getControl(1);
    }

    public PlaceControl getPlaceControl() {
        return (PlaceControl) controlSelector.getControl(2);
    }

    @Override
    public class_1408 method_5942() {
        return this.getNavigation();
    }
}
