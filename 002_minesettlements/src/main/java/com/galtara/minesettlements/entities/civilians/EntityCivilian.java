/*
 * Settlement civilian mob whose behaviour comes from a job-specific BasicAI brain, advanced once
 * per m_8024_ call. Its inventory lives in a CivilianData record. initialize sets up a fresh
 * civilian, while m_7378_ relinks a loaded one by settlement and civilian id; this is why saving
 * writes only those ids and the brain. Interaction opens the inventory menu or relays the brain's
 * request message, and removal unregisters the civilian from its settlement.
 */
package com.galtara.minesettlements.entities.civilians;

import com.galtara.minesettlements.entities.civilians.AI.BasicAI;
import com.galtara.minesettlements.entities.civilians.AI.Job;
import com.galtara.minesettlements.entities.civilians.goals.BuildAITask;
import com.galtara.minesettlements.entities.civilians.goals.MoveFromBlocksGoal;
import com.galtara.minesettlements.entities.civilians.goals.SafetyMeasuresGoal;
import com.galtara.minesettlements.entities.civilians.pathfinding.CivilianMoveControl;
import com.galtara.minesettlements.entities.civilians.pathfinding.CivilianNavigation;
import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.menus.CivilianInventoryContainer;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Npc;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class EntityCivilian extends AgeableMob implements Npc, MenuProvider {
    private int civilianId;
    private int settlementId;
    private CivilianData civilianData;
    int toolSlot;
    /**
     * Null until initialize runs or a load restores a stored brain; the tick, save and interaction
     * code each check it for null.
     */
    private BasicAI<?> brain;

    public EntityCivilian(EntityType<? extends AgeableMob> entityType, Level level) {
        super(entityType, level);
        this.f_21342_ = new CivilianMoveControl(this);
        this.m_21553_(true);
    }

    /**
     * The cast throws ClassCastException unless f_21344_ holds a CivilianNavigation, such as the
     * one m_6037_ creates; m_21573_ goes through the same cast.
     */
    public CivilianNavigation getNavigation() {
        return (CivilianNavigation)this.f_21344_;
    }

    @Override
    protected PathNavigation m_6037_(Level pLevel) {
        return new CivilianNavigation(this, pLevel);
    }

    /**
     * Must run before the capability or item pickup code, which dereference civilianData without a
     * null check. Each name part is picked with nextInt(length), so its index stays inside its
     * array. The starting brain is the Job.NONE AI with no chest position.
     */
    public void initialize(CivilianData data) {
        this.m_20340_(true);
        this.m_6593_(new TextComponent(CivilianConstants.FIRST_NAMES[this.f_19796_.nextInt(CivilianConstants.FIRST_NAMES.length)] + " " + CivilianConstants.LAST_NAMES[this.f_19796_.nextInt(CivilianConstants.LAST_NAMES.length)]));
        this.civilianData = data;
        this.civilianId = data.getCivilianId();
        this.settlementId = data.getSettlementId();
        this.brain = Job.NONE.getAi(this, null);
    }

    public void setToolSlot(int toolSlot) {
        this.toolSlot = toolSlot;
    }

    @SuppressWarnings("unchecked")
    public <T> LazyOptional<T> getCapability(final Capability<T> capability, @Nullable final Direction facing) {
        // The supplier reads civilianData only when the LazyOptional is resolved; every other
        // capability goes to the superclass.
        if(capability== CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)  {
            return (LazyOptional<T>) LazyOptional.of(()-> this.civilianData.getInventory());
        }
        return super.getCapability(capability, facing);
    }

    public void m_6043_() {}

    @Nullable
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        return null;
    }

    public void setAI(BasicAI<?> brain) {
        this.brain = brain;
    }

    public void m_8107_(){
        this.m_21203_();
        super.m_8107_();
    }

    public int getSettlementId() {
        return settlementId;
    }

    /**
     * Without linked data only the superclass runs. Otherwise each stack for which m_41619_ is
     * false is first passed to m_19983_, slot by slot.
     */
    protected void m_7472_(DamageSource p_21385_, int p_21386_, boolean p_21387_) {
        if(civilianData == null) {
            super.m_7472_(p_21385_, p_21386_, p_21387_);
            return;
        }
        for(int i = 0; i < civilianData.getInventory().getSlots(); i++) {
            ItemStack stack = civilianData.getInventory().getStackInSlot(i);
             if(!stack.m_41619_()) this.m_19983_(stack);
        }
        super.m_7472_(p_21385_, p_21386_, p_21387_);
    }

    protected void m_8024_() {
        if(brain != null) brain.tick();
    }


    public void m_8119_() {
        super.m_8119_();

    }

    public BasicAI<?> getAIBrain() {
        return brain;
    }

    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BuildAITask(this));
        this.f_21345_.m_25352_(2, new SafetyMeasuresGoal(this));
        this.f_21345_.m_25352_(3, new MoveFromBlocksGoal(this));
        this.f_21345_.m_25352_(4, new PanicGoal(this, 0.6));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 5.0F));
    }

    public static AttributeSupplier createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.6)
                .m_22265_();
    }

    public CivilianData getcivilianData() {
        return civilianData;
    }

    protected InteractionResult m_6071_(Player pPlayer, InteractionHand pHand) {
        // Runs only while f_19853_.f_46443_ and m_20145_ are false. If pPlayer.m_6144_() is true,
        // NetworkHooks.openGui opens the menu built by m_7208_; otherwise the brain, if present,
        // sends its request. PASS is returned in every case.
        if(!this.f_19853_.f_46443_ && !this.m_20145_()) {
            if(pPlayer.m_6144_()) {
                NetworkHooks.openGui((ServerPlayer) pPlayer, this);
            }
            else if(this.brain != null) this.brain.sendRequestMessage(pPlayer);
        }
        return InteractionResult.PASS;
    }

    @Override
    protected void m_7581_(ItemEntity p_37898_) {
        // Dereferences civilianData without a null check, so initialize or a completed load must
        // come first. The item entity is then passed to m_21053_, to m_7938_ with its stack count,
        // and finally to m_146870_.
        ItemStack itemstack = p_37898_.m_32055_();
        this.civilianData.getInventory().addItem(itemstack);
        this.m_21053_(p_37898_);
        this.m_7938_(p_37898_, itemstack.m_41613_());
        p_37898_.m_146870_();
    }

    @Override
    public void m_142687_(Entity.RemovalReason p_146834_) {
        super.m_142687_(p_146834_);
        // Runs after the superclass removal. A missing settlement is skipped, and the contains
        // check leaves alone an id that the settlement no longer holds.
        Settlement settlement = SettlementManager.getSettlement(f_19853_, settlementId);
        if(settlement != null && settlement.contains(civilianId)) settlement.unregister(civilianId);
    }

    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        // civilianData itself is not written, because m_7378_ recovers it from the settlement by
        // these two ids. The brain tag is written only when a brain exists.
        nbt.m_128405_("civilianId", civilianId);
        nbt.m_128405_("settlementId", settlementId);
        if(brain != null) nbt.m_128365_("brain", brain.serialize());
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        this.settlementId = nbt.m_128451_("settlementId");
        this.civilianId = nbt.m_128451_("civilianId");
        Settlement settlement;
        // If no settlement exists for the stored id, m_6074_ is called and loading stops. A
        // settlement that lacks the civilian id also stops loading, which leaves civilianData
        // null.
        if((settlement = SettlementManager.getSettlement(f_19853_, this.settlementId)) == null) {
            this.m_6074_();
            return;
        }
        if(!settlement.contains(this.civilianId)) return;
        this.civilianData = settlement.getData(this.civilianId);
        // Links both ways, so the settlement's data points back at this entity.
        this.civilianData.setEntity(this);
        if(!f_19853_.f_46443_ && nbt.m_128441_("brain")) {
            // The stored type int indexes Job.values(), so 1 picks LUMBERJACK and 2 picks CRAFTER;
            // a value outside 0 to 2 throws ArrayIndexOutOfBoundsException. The AI is built with a
            // null chest and then restores its state from the same compound.
            this.brain = Job.values()[nbt.m_128469_("brain").m_128451_("type")].getAi(this, null);
            this.brain.deserialize(nbt.m_128469_("brain"));
        }
    }

    public int getcivilianId() {
        return civilianId;
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player pPlayer) {
        return new CivilianInventoryContainer(id, inventory, this.civilianId, this.settlementId);
    }

    @Override
    public PathNavigation m_21573_() {
        return this.getNavigation();
    }
}
