/*
 * Drives a civilian's work as a state machine: each tick advances TransitionsMachine, whose
 * registered handlers for walking, breaking, placing, fetching from chests, dumping the inventory
 * and delivering each return the state the civilian should be in next. Handlers that interrupt
 * other work call updatePrevState first so that getPrevState can resume it, and getPrevState
 * consumes that memory, falling back to START. The toPlace and toBreak queues are filled by
 * placeBlock and breakBlock, which switch the machine straight into the matching state, and the
 * handlers pop the head entry only once it is done. Chat messages record problems such as missing
 * items, tools or storage, and serialize and deserialize persist the queues, walk target, job and
 * building.
 */
package com.galtara.minesettlements.entities.civilians.AI;

import com.galtara.minesettlements.buildings.AbstractBuilding;
import com.galtara.minesettlements.buildings.blocks.BuildingBlock;
import com.galtara.minesettlements.entities.civilians.CivilianConstants;
import com.galtara.minesettlements.entities.civilians.CivilianData;
import com.galtara.minesettlements.entities.civilians.CivilianInventory;
import com.galtara.minesettlements.entities.civilians.Delivery;
import com.galtara.minesettlements.entities.civilians.EntityCivilian;
import com.galtara.minesettlements.entities.civilians.building.BuildRequest;
import com.galtara.minesettlements.entities.civilians.building.CopyBuildRequest;
import com.galtara.minesettlements.entities.civilians.building.FillRequest;
import com.galtara.minesettlements.entities.civilians.goals.CivilianWanderAroundGoal;
import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.utils.BlockPosUtil;
import com.galtara.minesettlements.utils.CivilianUtils;
import com.galtara.minesettlements.utils.EntityUtils;
import com.galtara.minesettlements.utils.MathUtils;
import com.galtara.minesettlements.utils.MultiItem;
import com.galtara.minesettlements.utils.NBTUtils;
import com.galtara.minesettlements.utils.RegistryInformation;
import com.galtara.minesettlements.utils.ToolType;
import com.galtara.minesettlements.utils.Tuple;
import com.galtara.minesettlements.utils.WorldUtil;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

/**
 * Generic over the building type B the job works at; the building is cast to B unchecked from the
 * settlement lookup, in the constructor and in deserialize.
 */
public class BasicAI<B extends AbstractBuilding> {

    /**
     * Blocks that breakBlock refuses to queue, in addition to any BuildingBlock.
     */
    private static final List<Block> UNDESTROYABLE = new ImmutableList.Builder<Block>().add(Blocks.f_50752_).build();
    /**
     * Placement queue whose index 0 is the active target; placeBlock inserts at the front, so
     * newly requested placements run before older ones.
     */
    public List<Tuple<BlockPos, BlockState>> toPlace;
    public ServerLevel level;
    /**
     * Break queue, appended at the end so it runs in insertion order; breakBlocks only ever works
     * on index 0.
     */
    public List<BlockPos> toBreak;
    protected B building;
    protected final EntityCivilian civilian;
    /**
     * Position where waterDrop queued a placement; tick queues it for breaking once the civilian's
     * own position passes the check against Blocks.f_49990_, then clears it.
     */
    private BlockPos water;
    /**
     * Target of the WALK_TO state, persisted by serialize.
     */
    protected BlockPos walkTo;
    /**
     * Set by waterOnLava; tick queues the block above it for breaking once the block at this
     * position stops matching Blocks.f_49991_.
     */
    private BlockPos lava;
    /**
     * Tick countdown between placements: placeBlocks sets it to 20 after placing and only places
     * again once handDelayCheck sees it at or below 0. tick stops decrementing once it is
     * negative, so it bottoms out at -1.
     */
    double delay;
    protected final Settlement settlement;
    /**
     * -1 means no break is in progress; breakBlocks computes the tick count once per block, counts
     * it down, and resets it to -1 after the block is taken.
     */
    float blockBreakDelay = -1;
    /**
     * Countdown to the next scan for nearby deliveries; it is only decremented while no delivery
     * is active.
     */
    int deliveryDelay;
    /**
     * Chest position and wanted items, set when checkIfHasItemAndRequest chooses the CHEST case;
     * GET_ITEM reads it.
     */
    protected Tuple<BlockPos, MultiItem> neededItem;
    protected final CivilianData data;
    private BuildRequest br;
    private AIChatting chat;
    /**
     * Receiving civilian's id and the items being carried while in DELIVER; tick clears it
     * whenever the state is anything else.
     */
    private Tuple<Integer, MultiItem> delivery;
    /**
     * Support blocks queued by placeBlocks for targets that had no neighbour; clearExtraBlocks
     * queues them for breaking later.
     */
    private final List<BlockPos> extraPlacedBlocks = new ArrayList<>();

    protected final TransitionsMachine machine = new TransitionsMachine();

    /**
     * Single-slot memory of the state to resume; a second updatePrevState before getPrevState
     * consumes it overwrites the first.
     */
    private AIState prevState;

    /**
     * Own goal selector for wandering and looking around; tick runs it only while isIdle holds.
     */
    private final GoalSelector goalSelector;
    private final Job job;

    public BasicAI(Job job, EntityCivilian civilian, BlockPos building) {

        this.data = civilian.getcivilianData();
        this.chat = new AIChatting();
        this.toPlace = new ArrayList<>();
        this.goalSelector = new GoalSelector(civilian.f_19853_.m_46658_());
        this.toBreak = new ArrayList<>();
        this.civilian = civilian;
        this.level = (ServerLevel) civilian.f_19853_;
        this.settlement = SettlementManager.getSettlement(level, civilian.getSettlementId());
        // A null building position leaves building null; dump, hasItemInChest and serialize check
        // for that, while walkToBuilding requires it to be set.
        this.building = building == null ? null : (B) settlement.getBuilding(building);
        this.job = job;
        // REGISTER TRANSITIONS
        this.machine.setState(AIStates.IDLE);
        // IDLE chooses work through getStartAction and START leads back to IDLE, so a finished
        // handler that returns START ends up choosing work again from the queues.
        this.registerTransitions(
                new AITransition(AIStates.IDLE, this::getStartAction, 20),
                new AITransition(AIStates.START, AIStates.IDLE),
                new AITransition(AIStates.WALK_TO, this::walkTo, 20),
                new AITransition(AIStates.BREAK_BLOCK, this::breakBlocks),
                new AITransition(AIStates.PLACE_BLOCK, this::placeBlocks),
                new AITransition(AIStates.GET_ITEM, this::getItemsFromChest, 10),
                new AITransition(AIStates.DUMP_INVENTORY, this::dump, 10),
                new AITransition(AIStates.DELIVER, this::deliver)
                );
        // registerGoals is final, so a subclass cannot replace what runs here during construction.
        this.registerGoals();
    }

    /**
     * Returns as soon as more than one slot is free, matching the point at which tick starts it.
     */
    public AIState dump() {
        //Basic Logic for inventory unloading
        //Walk to nearest chest with free space
        //Deposit all items except tools and dirt
        if (data.getInventory().getOpenSlotsCount() > 1) return getPrevState();

        // Candidate chests are the job building's own, if it has one, plus the settlement's global
        // chests.
        List<BlockPos> chests = new ArrayList<>();
        if (building != null) {
            chests.addAll(building.getChests());
        }
        chests.addAll(settlement.getGlobalChests());
        // On success the interrupted state resumes; otherwise the AI stays in DUMP_INVENTORY and
        // retries on the next tick, which also covers the ticks spent walking.
        return dumpToNearestChest(chests) ? getPrevState() : getCurrentState();
    }

    /**
     * Greets the player by name and appends whatever the chat currently holds, so it relies on
     * chat holding a message.
     */
    public void sendRequestMessage(Player player) {
        player.m_6352_(new TextComponent("Hi " + player.m_5446_().getString() + "! " +
                this.chat.getMessage().getMessage()), Util.f_137441_);
    }

    /**
     * A problem message is never overwritten here, so the state message only replaces an empty or
     * non-problem message.
     */
    private void updateChatState() {
        if (chat.getMessage() != null && chat.getMessage().isProblem()) return;
        chat.setMessage(new AIChatting.AIStateMessage(getCurrentState()));
    }

    /**
     * Returns true once the inventory is reduced to the kept amounts, false while still walking or
     * when the chest fills up, with any leftover put back into the inventory.
     */
    private boolean dumpToNearestChest(List<BlockPos> chests) {
        //pos of closest and free chest
        BlockPos pos = MathUtils.getNearest(
                o -> o.m_123331_(this.civilian.m_142538_()),
                o -> WorldUtil.hasChestOpenSlots((ChestBlockEntity) level.m_7702_(o)),
                chests.toArray(BlockPos[]::new)
        );
        // With no usable chest the storage problem is shown; the result is true only if slots have
        // freed up in the meantime, which never happens when called from dump.
        if (pos == null) {
            chat.setMessage(new AIChatting.StorageProblem());
            return data.getInventory().getOpenSlotsCount() > 1;
        }
        if (!walkToBlock(pos)) return false;
        chat.problemFixed();
        // resolve().get() requires the chest to expose the item handler capability.
        IItemHandler chest = level.m_7702_(pos).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).resolve().get();
        // slot is shared across all inventory slots, so filling resumes where the previous stack
        // stopped instead of starting again from the first chest slot.
        int slot = 0;
        CivilianInventory inventory = data.getInventory();
        for (int i = 0; i < inventory.getSlots(); i++) {
            ItemStack inInv = inventory.getStackInSlot(i);
            // Kept amounts count the whole inventory, not the slot. Example: 100 of the
            // Items.f_42329_ item split 64 and 36 keeps 64; the first slot gives up 100 - 64 = 36,
            // leaving 28, and the second slot then sees 64, which is not above the limit, so it is
            // skipped.
            if (howManyItemsShouldWeKeep(inInv.m_41720_()) > 0) {
                int howMuch = howManyItemsShouldWeKeep(inInv.m_41720_());
                int amountInInv = inventory.getAmountOfItems(inInv.m_41720_());
                if (amountInInv > howMuch) {
                    ItemStack stack = inventory.extractItem(i, amountInInv - howMuch, false);
                    stack = chest.insertItem(slot, stack, false);
                    // Tries successive chest slots until the stack is absorbed or the last slot
                    // has been tried.
                    while (stack.m_41613_() > 0 && slot + 1 < chest.getSlots()) {
                        slot++;
                        stack = chest.insertItem(slot, stack, false);
                    }
                    // A remainder means the chest ran out of room; it goes back into the inventory
                    // and failure is reported so dump searches again on the next tick.
                    if (!stack.m_41619_()) {
                        inventory.addItem(stack);
                        return false;
                    }
                }
            } else {
                // Items with no keep amount are extracted whole; Integer.MAX_VALUE takes
                // everything in slot i.
                ItemStack stack = inventory.extractItem(i, Integer.MAX_VALUE, false);
                stack = chest.insertItem(slot, stack, false);
                while (stack.m_41613_() > 0 && slot + 1 < chest.getSlots()) {
                    slot++;
                    stack = chest.insertItem(slot, stack, false);
                }
                if (!stack.m_41619_()) {
                    inventory.addItem(stack);
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Returns the amount of an item held back when dumping: one for any DiggerItem, 64 for the
     * Items.f_42329_ item, none otherwise. The amount applies per item, so two different
     * DiggerItems are each kept once.
     */
    public int howManyItemsShouldWeKeep(Item i) {
        if (i instanceof DiggerItem) {
            return 1;
        }
        if (i == Items.f_42329_) { // dirt
            return 64;
        }
        return 0;
    }

    /**
     * Placement takes priority over breaking when both queues hold work; with nothing queued START
     * is returned.
     */
    private AIState getStartAction() {
        if (toPlace.size() > 0) return AIStates.PLACE_BLOCK;
        if (toBreak.size() > 0) return AIStates.BREAK_BLOCK;
        return AIStates.START;
    }

    /**
     * Idle only in IDLE or START with both queues empty; states such as DELIVER or DUMP_INVENTORY
     * count as busy.
     */
    public boolean isIdle() {
        return (machine.getState() == AIStates.IDLE || machine.getState() == AIStates.START) && this.toPlace.size() == 0 && this.toBreak.size() == 0;
    }

    /**
     * Wandering has priority 0 and looking around 1; the selector prefers the lower number.
     */
    public final void registerGoals() {
        this.goalSelector.m_25352_(0, new CivilianWanderAroundGoal(this.civilian));
        this.goalSelector.m_25352_(1, new RandomLookAroundGoal(this.civilian));
    }

    /**
     * Queues Blocks.f_49990_ at the position WorldUtil.getDownY returns for the civilian, unless
     * that position already holds it, in which case water is cleared so tick does nothing for it.
     */
    public void waterDrop() {
        this.water = WorldUtil.getDownY(this.civilian.m_142538_(), this.level);
        if (level.m_8055_(water).m_60713_(Blocks.f_49990_)) {
            water = null;
            return;
        }
        this.placeBlock(Blocks.f_49990_.m_49966_(), water);
    }

    /**
     * The settlement request is sent on every call, but the ItemStackProblem message is set only
     * when no problem is showing, so the first reported problem stays visible.
     */
    public void request(MultiItem multiItem) {
        this.settlement.requestItem(this.civilian.getcivilianId(), multiItem);

        if (chat.getMessage() != null && chat.getMessage().isProblem()) return;
        chat.setMessage(new AIChatting.ItemStackProblem(multiItem));

    }

    /**
     * Must be called before switching into an interrupting state, or getPrevState falls back to
     * START.
     */
    public void updatePrevState() { // remembers the state to return to
        this.prevState = getCurrentState();
    }

    /**
     * Consumes the saved state. Example: tick saves PLACE_BLOCK and switches to DELIVER; deliver
     * returns PLACE_BLOCK once, and the next completion inside PLACE_BLOCK gets START.
     */
    public AIState getPrevState() {
        AIState state = this.prevState == null ? AIStates.START : this.prevState;
        this.prevState = null;
        return state;
    }

    /**
     * Stays in WALK_TO until walkToBlock reports arrival; a null target, or one outside the
     * settlement, keeps it there.
     */
    public AIState walkTo() {
        return walkToBlock(walkTo) ? getPrevState() : getCurrentState();
    }

    /**
     * Walks to the chest recorded in neededItem, then, for every chest slot whose stack the
     * MultiItem contains, extracts the count listed for that item.
     */
    public AIState getItemsFromChest() {
        if (!walkToBlock(neededItem.getA())) return getCurrentState();
        // The recorded position must hold a ChestBlockEntity for this cast.
        ChestBlockEntity chest = (ChestBlockEntity) level.m_7702_(neededItem.getA());

        for (int i = 0; i < chest.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).resolve().get().getSlots(); i++) {
            ItemStack stack = chest.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).resolve().get().getStackInSlot(i);
            if (neededItem.getB().contains(stack)) {
                // count stays 0 when no listed stack matches the slot's item, so nothing is
                // extracted; it applies per matching slot, so two matching slots can each yield
                // the listed count.
                int count = 0;
                for (ItemStack item : neededItem.getB().getStacks()) {
                    if (item.m_150930_(stack.m_41720_())) {
                        count = item.m_41613_();
                        break;
                    }
                }
                ItemStack got = chest.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).resolve().get().extractItem(i, count, false);
                data.getInventory().addItem(got);
            }
        }


        // Returns to the saved state even if nothing was taken; placeBlocks checks the inventory
        // again when it runs.
        return getPrevState();
    }

    public AIState getCurrentState() {
        return machine.getState();
    }

    /**
     * Walks toward the receiving civilian's position, read again on every tick as it moves, then
     * hands over the items.
     */
    public AIState deliver() {
        if (delivery == null) return getPrevState();
        if (!walkToBlock(settlement.getData(delivery.getA()).getEntity().m_142538_())) return getCurrentState();
        // A null result means the items are no longer in the inventory; the settlement's delivery
        // is then reset instead of being marked delivered.
        ItemStack extract = data.getInventory().remove(delivery.getB());
        if (extract == null) {
            settlement.resetDelivery(delivery.getA());
            return getPrevState();
        }
        settlement.getData(delivery.getA()).getInventory().addItem(extract);
        settlement.delivered(delivery.getA());
        return getPrevState();
    }

    public Settlement getSettlement() {
        return this.settlement;
    }
    public void tick() {
        // The state machine runs first, so state changes made further down are handled from the
        // next tick on.
        machine.tick();

        updateChatState();

        if (delay >= 0) delay--;

        // The delivery only lives in the DELIVER state; once deliver has moved on, the tuple is
        // dropped and the scan below can look again.
        if (machine.getState() != AIStates.DELIVER && this.delivery != null) {
            this.delivery = null;
        }

        // After the placed block has taken effect at the civilian's own position, it is queued for
        // breaking and the rest of this tick is skipped.
        if (this.water != null && level.m_8055_(this.civilian.m_142538_()).m_60713_(Blocks.f_49990_)) {
            this.breakBlock(water);
            this.water = null;
            return;
        }
        // Once the remembered position no longer matches Blocks.f_49991_, the block placed above
        // it is queued for breaking and the rest of this tick is skipped.
        if (this.lava != null && !level.m_8055_(this.lava).m_60713_(Blocks.f_49991_)) {
            this.breakBlock(this.lava.m_7494_());
            this.lava = null;
            return;
        }
        // Scans every 11 ticks while no delivery is active: the counter is checked before its
        // decrement, so after a reset to 10 the values 10 down to 1 fail and 0 triggers. The first
        // nearby delivery whose items the inventory holds is taken.
        if (this.delivery == null && deliveryDelay-- <= 0) {
            deliveryDelay = 10;
            for (Delivery delivery : this.settlement.getNearDeliveries(this.civilian.m_142538_(), this.data.getCivilianId())) {
                MultiItem multiItem = delivery.getItemStack();
                int integer = delivery.getCivilian();
                if (multiItem.has(this.data.getInventory())) {
                    this.delivery = new Tuple<>(integer, multiItem);
                    this.settlement.getRequest(integer);
                    // The current work is saved so that deliver can resume it.
                    this.updatePrevState();
                    this.machine.setState(AIStates.DELIVER);
                    break;
                }
            }
        }

        // Wandering goals run only when there is no work, so they never pull the civilian away
        // from a task.
        if (isIdle()) this.goalSelector.m_25373_();

        // With at most one open slot the current work is saved and DUMP_INVENTORY forced; the
        // state check keeps prevState from being overwritten with DUMP_INVENTORY. If this fires in
        // the same tick as the delivery switch, prevState becomes DELIVER and the delivery tuple
        // is dropped on the next tick.
        if (data.getInventory().getOpenSlotsCount() <= 1 && machine.getState() != AIStates.DUMP_INVENTORY) {
            updatePrevState();
            machine.setState(AIStates.DUMP_INVENTORY);
        }
    }

    public void registerTransitions(AITransition... transitions) {
        for (AITransition transition : transitions) {
            this.registerTransition(transition);
        }
    }

    public void registerTransition(AITransition transition) {
        this.machine.registerTransition(transition);
    }

    // building
    public void placeBlock(BlockState state, BlockPos pos) {
        // Front insertion means a support or fluid placement requested mid-build runs before the
        // current target; the machine jumps to PLACE_BLOCK at once without saving prevState.
        toPlace.add(0, new Tuple<>(pos.m_7949_(), state));
        machine.setState(AIStates.PLACE_BLOCK);
    }

    /**
     * Checks the inventory first, then the chests, recording neededItem for GET_ITEM; only when
     * neither holds the items is a settlement request made.
     */
    public HasItem checkIfHasItemAndRequest(MultiItem multiItem) {
        if (multiItem.has(this.data.getInventory())) return HasItem.INVENTORY;
        BlockPos chest = hasItemInChest(multiItem);
        if (chest != null) {
            neededItem = new Tuple<>(chest, multiItem);
            return HasItem.CHEST;
        }

        request(multiItem);
        return HasItem.NO;
    }

    /**
     * True only when every MultiItem is found in some chest, possibly a different chest for each;
     * an empty list gives true.
     */
    public boolean hasItemsInChest(List<MultiItem> multiItems) {
        for (MultiItem multiItem : multiItems) {
            if (hasItemInChest(multiItem) == null) return false;
        }
        return true;
    }

    /**
     * Global chests are searched before the building's, and the first chest holding the whole
     * MultiItem wins, not the nearest; positions where m_7702_ yields null are skipped.
     */
    public BlockPos hasItemInChest(MultiItem multiItem) {
        List<BlockPos> chests = new ArrayList<>();
        chests.addAll(this.settlement.getGlobalChests());
        if (building != null) chests.addAll(building.getChests());
        for (BlockPos pos : chests) {
            ChestBlockEntity chest = (ChestBlockEntity) level.m_7702_(pos);
            if (chest == null) continue;
            if (multiItem.has(chest)) {
                return pos;
            }
        }
        return null;
    }

    /**
     * Where checkIfHasItemAndRequest found the items, or NO when it had to request them.
     */
    enum HasItem {
        INVENTORY,
        CHEST,
        NO
    }

    /**
     * Works on the head of toPlace: gets the item, walks into range, waits out the hand delay,
     * adds supports or clears the target when needed, then places and pops the entry.
     */
    public AIState placeBlocks() {
        if (toPlace.size() == 0) return getPrevState();
        BlockPos pos = toPlace.get(0).getA();
        BlockState state = toPlace.get(0).getB();

        // A target that already matches the queued block is dropped without spending any items.
        if (level.m_8055_(pos).m_60713_(state.m_60734_())) {
            toPlace.remove(0);
            return getPrevState();
        }
        // The amount asked for depends on the build request: whatever
        // CopyBuildRequest.getNeededItem returns, 16 at a time for a FillRequest, otherwise one.
        if (!this.data.getInventory().contains(state.m_60734_().m_5456_())) {

            ItemStack req = this.getBuildRequest() instanceof CopyBuildRequest cbr ? cbr.getNeededItem(state.m_60734_().m_5456_()) :
                    this.getBuildRequest() instanceof FillRequest ? new ItemStack(state.m_60734_().m_5456_(), 16) : new ItemStack(state.m_60734_().m_5456_());

            HasItem has = this.checkIfHasItemAndRequest(new MultiItem(req));
            // CHEST switches to GET_ITEM without saving prevState, so after fetching getPrevState
            // returns START (unless an older state was saved), and IDLE picks PLACE_BLOCK again
            // because the queue still holds the target.
            if (has == HasItem.CHEST) return AIStates.GET_ITEM;
            // NO stays in PLACE_BLOCK, so this branch runs again and sends the settlement request
            // on every tick until the items arrive.
            if (has == HasItem.NO) return getCurrentState();
        }
        chat.problemFixed();
        // Placing waits both for the walk to the spot from BlockPosUtil.getRightBuildingPos and
        // for the hand delay.
        if (walkToBlock(BlockPosUtil.getRightBuildingPos(civilian, pos, 3))) {
            if (handDelayCheck()) {
                // When BlockPosUtil.noSideBlock holds, the search moves outward one step per round
                // in all six directions; at the first position where anySideBlock holds, it queues
                // Blocks.f_50493_ at the spot getSideBlock gives, records it for clearExtraBlocks
                // and returns, so the support is placed before the target.
                if (BlockPosUtil.noSideBlock(level, pos)) {
                    int i = 0;
                    while (true) {
                        i++;
                        for (Direction value : Direction.values()) {
                            if (BlockPosUtil.anySideBlock(level, pos.m_5484_(value, i))) {
                                BlockPos extraPlacedBlock = BlockPosUtil.getSideBlock(level, pos.m_5484_(value, i));
                                this.placeBlock(Blocks.f_50493_.m_49966_(), extraPlacedBlock);
                                addExtraPlacedBlock(extraPlacedBlock);
                                return getCurrentState();
                            }
                        }
                    }
                }
                // When the target fails the m_60795_ check and the queued block is not
                // Blocks.f_50493_, the target is queued for breaking first; the placement stays at
                // the head and is retried after BREAK_BLOCK hands back through START and IDLE.
                if (!level.m_8055_(pos).m_60795_() && !state.m_60713_(Blocks.f_50493_)) {
                    this.breakBlock(pos);
                    // A protected target is never queued and can never be placed, so it is dropped.
                    if (!toBreak.contains(pos)) toPlace.remove(0);
                    return AIStates.BREAK_BLOCK;
                }
                // Below an m_20275_ value of 6 the civilian first tries moveAwayFromPos with 4;
                // while that succeeds, placement waits for a later tick.
                if (this.civilian.m_20275_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()) < 6) {
                    if (civilian.getNavigation().moveAwayFromPos(pos, 4)) {
                        return getCurrentState();
                    }
                }
                // A state whose m_60819_ is not empty puts a new stack of that fluid's m_6859_
                // item in hand; otherwise the first inventory stack of the block's item goes in
                // hand and one is taken from the held stack.
                if (!state.m_60819_().m_76178_()) {
                    civilian.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(state.m_60819_().m_76152_().m_6859_()));
                } else {
                    civilian.m_21008_(InteractionHand.MAIN_HAND, data.getInventory().getFirstSlotWithItem(state.m_60734_().m_5456_()));
                    civilian.m_21120_(InteractionHand.MAIN_HAND).m_41774_(1);
                }
                // place block animation
                civilian.m_21563_().m_24946_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                civilian.m_6674_(InteractionHand.MAIN_HAND);
                // The CopyBuildRequest rotation is applied only at placement, so the queued state
                // stays unrotated.
                if (this.getBuildRequest() instanceof CopyBuildRequest br) {
                    state = BlockPosUtil.rotateBlockState(br.getRotation(), state, level, pos, civilian.m_20182_());
                }
                level.m_46597_(pos, state);
                // Starts the 20-tick pause before the next placement.
                delay = 20;
                toPlace.remove(0);

                // Returns to the saved state or START, and IDLE then picks the next queued
                // placement.
                return getPrevState();
            }
        }
        return getCurrentState();
    }

    /**
     * BuildingBlock instances and UNDESTROYABLE blocks are never queued, which placeBlocks detects
     * through toBreak.contains. Anything else is appended and the machine switches at once,
     * without saving prevState.
     */
    public void breakBlock(BlockPos pos) {
        if (level.m_8055_(pos).m_60734_() instanceof BuildingBlock || UNDESTROYABLE.contains(level.m_8055_(pos).m_60734_())) {
            return;
        }
        toBreak.add(pos.m_7949_());
        machine.setState(AIStates.BREAK_BLOCK);
    }

    public AIState breakBlocks() {
        if (toBreak.size() == 0) return getPrevState();
        BlockPos pos = toBreak.get(0);
        // A head position that passes m_60795_ with an empty m_60819_ is already clear and is
        // dropped.
        if (level.m_8055_(pos).m_60795_() && level.m_8055_(pos).m_60819_().m_76178_()) {
            toBreak.remove(0);
            return getPrevState();
        }
        // toolSlot is -1 when the inventory holds no tool of the best type for the block.
        int toolSlot = CivilianUtils.hasAnyToolOfType(
                data.getInventory(),
                CivilianUtils.getBestToolTypeForBlock(level.m_8055_(pos))
        );

        // The hand item is set before the break time is computed, because
        // calculateBlockBreakingSpeed reads it.
        if (level.m_8055_(pos).m_60819_().m_76178_())
            civilian.m_21008_(InteractionHand.MAIN_HAND, toolSlot != -1 ? data.getInventory().getStackInSlot(toolSlot) : ItemStack.f_41583_);
        else
            civilian.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42446_)); // bucket for liquids
        // The break time is computed once per block and then counted down; it is not recomputed if
        // the hand item changes partway through.
        if (blockBreakDelay == -1) {
            blockBreakDelay = CivilianUtils.calculateBlockBreakingSpeed(
                    civilian,
                    civilian.m_21120_(InteractionHand.MAIN_HAND),
                    level.m_8055_(pos),
                    pos
            );
        }
        // Only when m_60834_ holds and no matching tool is present does the civilian stop and
        // request one from RegistryInformation.tools; otherwise it breaks with whatever is in
        // hand.
        if (level.m_8055_(pos).m_60834_() && toolSlot == -1) { // needs a tool that is missing
            ToolType toolType = CivilianUtils.getBestToolTypeForBlock(level.m_8055_(pos));
            chat.setMessage(new AIChatting.ToolProblem(toolType));
            request(new MultiItem(RegistryInformation.tools.get(toolType)));
            return getCurrentState();
        }
        chat.problemFixed();
        if (!walkToBlock(BlockPosUtil.getRightBuildingPos(this.civilian, pos, 3))) return getCurrentState();
        // break block animation
        civilian.m_21563_().m_24946_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        civilian.m_6674_(InteractionHand.MAIN_HAND);

        // Post-decrement: a computed value of 3 returns on the ticks reading 3, 2 and 1 and
        // finishes on the tick reading 0; a value of 0 or less finishes at once.
        if (this.blockBreakDelay-- > 0) return getCurrentState();
        // Drops are gathered while the block is still at pos, before it is removed below.
        this.data.getInventory().addItem(WorldUtil.getDrops(pos, level, civilian.m_21120_(InteractionHand.MAIN_HAND)));
        // extract durability
        if (toolSlot != -1) {
            // Each finished break costs the tool one point of durability.
            data.getInventory().getStackInSlot(toolSlot).m_41622_(1, civilian, entity -> {});
        }
        blockBreakDelay = -1;

        // Positions with an empty m_60819_ go through m_46953_; others are overwritten with the
        // default state of Blocks.f_50016_.
        if (level.m_8055_(pos).m_60819_().m_76178_())
            level.m_46953_(pos, false, civilian);
        else
            level.m_46597_(pos, Blocks.f_50016_.m_49966_());
        toBreak.remove(0);
        return getPrevState();
    }


    /**
     * Remembers pos in lava and queues Blocks.f_49990_ on the block above it, which tick later
     * queues for breaking.
     */
    public void waterOnLava(BlockPos pos) {
        this.lava = pos;
        this.placeBlock(Blocks.f_49990_.m_49966_(), pos.m_7494_());
    }


    public void addExtraPlacedBlock(BlockPos pos) {
        this.extraPlacedBlocks.add(pos.m_7949_());
    }

    /**
     * Only supports still holding Blocks.f_50493_ are queued for breaking; the list is emptied
     * either way, so a support replaced in the meantime is forgotten.
     */
    public void clearExtraBlocks() {
        for (BlockPos extraPlacedBlock : this.extraPlacedBlocks) {
            if (level.m_8055_(extraPlacedBlock).m_60713_(Blocks.f_50493_)) breakBlock(extraPlacedBlock);
        }
        this.extraPlacedBlocks.removeAll(this.extraPlacedBlocks);
    }

    public BuildRequest getBuildRequest() {
        return br;
    }

    /**
     * With resetPlaceBreak false the pending queues survive; clearExtraBlocks runs after any queue
     * reset, so supports still land in the new toBreak.
     */
    public void resetBR(boolean resetPlaceBreak) {
        this.br = null;
        if (resetPlaceBreak) {
            this.toBreak = new ArrayList<>();
            this.toPlace = new ArrayList<>();
        }
        clearExtraBlocks();
    }

    public void setBuildRequest(BuildRequest br) {
        this.br = br;
    }

    /**
     * True once the civilian is within DEFAULT_WALKTO_RANGE of pos; a null position or one outside
     * the settlement gives false, so callers stay in their state. While out of range, moveTo is
     * issued again on every call.
     */
    public boolean walkToBlock(BlockPos pos) {
        if (pos == null) return false;
        if (!this.settlement.isPosInSettlement(pos)) return false;
        // an unreachable target counts as reached
        if (!EntityUtils.isLivingAtSite(
                this.civilian, pos, CivilianConstants.DEFAULT_WALKTO_RANGE)) {
            if (!this.civilian.getNavigation().moveTo(pos)) {
                return true;
            }
        }

        return EntityUtils.isLivingAtSite(
                this.civilian, pos, CivilianConstants.DEFAULT_WALKTO_RANGE);
    }

    public EntityCivilian getCivilian() {
        return civilian;
    }

    public CivilianData getData() {
        return data;
    }

    private boolean handDelayCheck() {
        return delay <= 0;
    }

    /**
     * Only non-empty queues and a set walkTo are written, and deserialize checks each key. The job
     * is stored as its ordinal, so reordering the Job constants changes what saved data means.
     * prevState, delivery, water, lava and the build request are not written, so after a reload
     * the machine starts from IDLE.
     */
    public CompoundTag serialize() {
        CompoundTag NBT = new CompoundTag();
        if (this.toPlace.size() > 0) {
            ListTag tag = new ListTag();
            tag.addAll(this.toPlace.stream().map(t -> NBTUtils.writeTupleBlockPosState(t)).toList());
            NBT.m_128365_("toPlace", tag);
        }
        if (this.toBreak.size() > 0) {
            ListTag tag = new ListTag();
            tag.addAll(this.toBreak.stream().map(b -> NbtUtils.m_129224_(b)).toList());
            NBT.m_128365_("toBreak", tag);
        }
        if (this.walkTo != null) {
            NBT.m_128365_("walkTo", NbtUtils.m_129224_(this.walkTo));
        }
        NBT.m_128405_("type", this.job.ordinal());
        if (this.building != null) NBT.m_128365_("building", NbtUtils.m_129224_(this.building.getTileEntityPos()));
        return NBT;
    }

    /**
     * Adds to the existing queues instead of replacing them, so it expects a freshly constructed
     * AI; 10 is the NBT compound tag type expected in the lists.
     */
    public void deserialize(CompoundTag tag) {
        if (tag.m_128441_("toPlace")) {
            ListTag list = tag.m_128437_("toPlace", 10);
            this.toPlace.addAll(list.stream().map(t -> NBTUtils.readTupleBlockPosState((CompoundTag) t)).toList());
        }
        if (tag.m_128441_("toBreak")) {
            ListTag list = tag.m_128437_("toBreak", 10);
            this.toBreak.addAll(list.stream().map(t -> NbtUtils.m_129239_((CompoundTag) t)).toList());
        }
        if (tag.m_128441_("walkTo")) {
            this.walkTo = NbtUtils.m_129239_(tag.m_128469_("walkTo"));
        }
        if (tag.m_128441_("building")) {
            this.building = (B) settlement.getBuilding(NbtUtils.m_129239_(tag.m_128469_("building")));
        }
    }

    public Job getJob() {
        return this.job;
    }

    /**
     * Requires building to be non-null.
     */
    public boolean walkToBuilding() {
        return this.walkToBlock(building.getTileEntityPos());
    }
}
