/*
 * Settlement civilian mob that keeps its inventory in a CivilianData record held by a Settlement
 * and hands its behaviour to a swappable BasicAI brain. A new civilian gets its record through
 * initialize. A loaded civilian finds its record again by looking up its saved settlement and
 * civilian ids. The brain is ticked from method_5958, saved under "brain" and rebuilt from its
 * stored job type. Interaction can open an inventory screen keyed by the same ids, and removal
 * unregisters the civilian from its settlement.
 */
package com.galtara.minesettlements.entities.civilians;

import com.galtara.minesettlements.entities.civilians.AI.BasicAI;
import com.galtara.minesettlements.entities.civilians.AI.Job;
import com.galtara.minesettlements.entities.civilians.goals.BuildAITask;
import com.galtara.minesettlements.entities.civilians.goals.MoveFromBlocksGoal;
import com.galtara.minesettlements.entities.civilians.goals.OpenablesGoal;
import com.galtara.minesettlements.entities.civilians.goals.SafetyMeasuresGoal;
import com.galtara.minesettlements.entities.civilians.pathfinding.CivilianMoveControl;
import com.galtara.minesettlements.entities.civilians.pathfinding.CivilianNavigation;
import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.menus.CivilianInventoryContainer;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1374;
import net.minecraft.class_1408;
import net.minecraft.class_1542;
import net.minecraft.class_1655;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2585;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

public class EntityCivilian extends class_1296 implements class_1655, ExtendedScreenHandlerFactory{
    private int civilianId;
    private int settlementId;
    private CivilianData civilianData;
    int toolSlot;

    /**
     * Job-specific behaviour, null until initialize runs or a load finds a saved brain; the uses
     * in this class check for null first.
     */
    private BasicAI<?> brain;
    public EntityCivilian(class_1299<? extends class_1296> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6207 = new CivilianMoveControl(this);
        method_5952(true);
    }

    /**
     * The cast relies on field_6189 holding the CivilianNavigation built by method_5965.
     */
    public CivilianNavigation getNavigation(){
        return (CivilianNavigation) field_6189;
    }

    @Override
    protected class_1408 method_5965(class_1937 world) {
        return new CivilianNavigation(this, world);
    }

    /**
     * Sets up a new civilian with a random name, the given record and ids, and a brain for
     * Job.NONE; it does not call setEntity on the record, so linking the record to this entity is
     * left to the caller.
     */
    public void initialize(CivilianData data){
        this.method_5880(true);

        // First and last names are picked independently, so indices 2 and 5 give FIRST_NAMES[2] +
        // " " + LAST_NAMES[5].
        this.method_5665(new class_2585(CivilianConstants.FIRST_NAMES[this.field_5974.nextInt(CivilianConstants.FIRST_NAMES.length)] + " " + CivilianConstants.LAST_NAMES[this.field_5974.nextInt(CivilianConstants.LAST_NAMES.length)]));

        this.civilianData = data;
        this.civilianId = data.getCivilianId();
        this.settlementId = data.getSettlementId();
        this.brain = Job.NONE.getAi(this, null);
    }

    public void setToolSlot(int toolSlot){
        this.toolSlot =toolSlot;
    }

    @Override
    public void method_5982(){
        return;
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 level, class_1296 mate) {
        return null; //no breeding
    }

    public void setAI(BasicAI<?> brain){
        this.brain = brain;
    }

    @Override
    public void method_6007(){
        method_6119();
        super.method_6007();
    }

    public int getSettlementId() {
        return settlementId;
    }

    /**
     * Without a record, only the parent's drops happen.
     */
    protected void method_6099(class_1282 source, int amount, boolean noDrop) {
        if (this.civilianData == null) {
            super.method_6099(source, amount, noDrop);
        } else {
            for (int i = 0; i < this.civilianData.getInventory().method_5439(); i++) {
                class_1799 item = this.civilianData.getInventory().method_5438(i); //all items in the inventory will drop
                if (!item.method_7960()) this.method_5775(item);
            }

            super.method_6099(source, amount, noDrop);
        }
    }


    /**
     * Runs the brain on each call once one is assigned; until then the civilian acts only through
     * its goals.
     */
    protected void method_5958() {
        if (brain != null) {
            this.brain.tick();
        }
    }

    public void method_5773() {
        super.method_5773();
    }


    public BasicAI<?> getAIBrain() {
        return this.brain;
    }


    /**
     * Goals are registered at priorities 0 to 6 in this order, and the goal selector prefers lower
     * numbers, so renumbering changes which goal wins when several want to run.
     */
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new BuildAITask(this));
        this.field_6201.method_6277(2, new SafetyMeasuresGoal(this));
        this.field_6201.method_6277(3, new MoveFromBlocksGoal(this));
        this.field_6201.method_6277(4, new class_1374(this, 0.35));
        this.field_6201.method_6277(5, new class_1361(this, class_1657.class, 5.0F));
        this.field_6201.method_6277(6, new OpenablesGoal(this));
    }


    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828().method_26868(class_5134.field_23716, 20.0D).method_26868(class_5134.field_23719, 0.30);
    }

    public CivilianData getcivilianData() {
        return this.civilianData;
    }

    /**
     * Acts only when field_6002.field_9236 and method_5767() are both false. Then method_5715()
     * decides between opening this entity's screen, built by createMenu, and having the brain send
     * its request message. The same result value is returned in every case.
     */
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        if (!field_6002.field_9236 && !this.method_5767()) {
            if (player.method_5715()) {
                player.method_17355(this);
            } else {
                if (this.brain != null) this.brain.sendRequestMessage(player);

            }
        }
        return class_1269.field_5811;
    }

    /**
     * Requires civilianData to be set. The stack is handed to the record's inventory; the item
     * entity is discarded once nothing is left, otherwise it keeps the remainder.
     */
    protected void method_5949(class_1542 itemEntity) {
        // Example: for a stack of 10 where the inventory accepts 6, the remainder is 4, so 6 is
        // passed to method_6103 and the item entity keeps 4. If all 10 fit, the entity is removed;
        // if none fit, the method returns before any effect.
        class_1799 itemstack = itemEntity.method_6983();
        int count = itemstack.method_7947();
        class_1799 remainder = this.civilianData.getInventory().method_5491(itemstack);
        if (remainder.method_7947() == count) return;
        this.method_29499(itemEntity);
        this.method_6103(itemEntity, count - remainder.method_7947());
        if (remainder.method_7960()) itemEntity.method_31472();
        else itemstack.method_7939(remainder.method_7947());
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        super.method_5650(reason);
        // Unregisters after the parent removal, and only while the settlement still lists this id.
        Settlement settlement = SettlementManager.getSettlement(this.field_6002, this.settlementId);
        if (settlement != null && settlement.contains(this.civilianId)) settlement.unregister(this.civilianId);
    }


    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        // These ids are all method_5749 needs to find the record again in the settlement.
        tag.method_10569("civilianId", this.civilianId);
        tag.method_10569("settlementId", this.settlementId);
        // A civilian saved before initialize or a brain load has no brain and is saved without one.
        if (this.brain != null) tag.method_10566("brain", this.brain.serialize());
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);

        this.settlementId = tag.method_10550("settlementId");
        this.civilianId = tag.method_10550("civilianId");

        Settlement settlement = SettlementManager.getSettlement(this.field_6002, this.settlementId);

        if (settlement == null) { //this should never happen
            this.method_5768();
            return;
        }
        // If the settlement no longer lists this id, the civilian keeps a null record and no brain
        // is loaded, so drops fall back to the parent's.
        if (!settlement.contains(this.civilianId)) return;

        this.civilianData = settlement.getData(this.civilianId);
        // Relinks the stored record to this entity instance so that isIdle and other users of the
        // record reach it.
        this.civilianData.setEntity(this);
        if (!this.field_6002.field_9236) {
            if (tag.method_10545("brain")) {
                // The brain's "type" is an index into Job.values(), so 0 selects the first
                // constant; reordering the Job constants changes which job existing saves load as.
                this.brain = Job.values()[tag.method_10562("brain").method_10550("type")].getAi(this, null);
                this.brain.deserialize(tag.method_10562("brain"));
            }
        }
    }

    public int getcivilianId(){
        return this.civilianId;
    }

    @Override @Nullable
    public class_1703 createMenu(int containerId, class_1661 playerInventory, class_1657 player) {
        // The container receives the ids rather than this entity.
        return new CivilianInventoryContainer(containerId, playerInventory, this.civilianId, this.settlementId);
    }

    @Override
    public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
        // No extra opening data is written to the buffer.
        return;
    }

    public class_1408 method_5942() {
        return this.getNavigation();
    }
}
