/*
 * Runs one civilian's behaviour as a state machine. The constructor registers a handler for each
 * state, and each tick first advances the machine. After that, tick cleans up the recorded water
 * and lava spots, scans for nearby deliveries, runs wander goals while idle and forces an
 * inventory dump when at most one slot is free. Handlers share the toPlace and toBreak queues, the
 * one-shot prevState slot and a few countdowns. placeBlock and breakBlock enqueue work and switch
 * state. A handler that must still walk, fetch or wait returns the current state so it runs again;
 * once done, it returns the state saved by updatePrevState. The queues, walk target, job and
 * building go to and from NBT through serialize and deserialize.
 */
package com.galtara.minesettlements.entities.civilians.AI;

import com.galtara.minesettlements.buildings.AbstractBuilding;
import com.galtara.minesettlements.buildings.blocks.BuildingBlock;
import com.galtara.minesettlements.entities.civilians.CivilianConstants;
import com.galtara.minesettlements.entities.civilians.CivilianData;
import com.galtara.minesettlements.entities.civilians.Delivery;
import com.galtara.minesettlements.entities.civilians.EntityCivilian;
import com.galtara.minesettlements.entities.civilians.building.BuildRequest;
import com.galtara.minesettlements.entities.civilians.building.CopyBuildRequest;
import com.galtara.minesettlements.entities.civilians.building.FillRequest;
import com.galtara.minesettlements.entities.civilians.goals.CivilianWanderAroundGoal;
import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.menus.ModInventory;
import com.galtara.minesettlements.utils.BlockPosUtil;
import com.galtara.minesettlements.utils.CivilianUtils;
import com.galtara.minesettlements.utils.EntityUtils;
import com.galtara.minesettlements.utils.ItemStackUtils;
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

import net.minecraft.class_1268;
import net.minecraft.class_1355;
import net.minecraft.class_1376;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_1766;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_2585;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

/**
 * Generic over the building type B the civilian works for. Because of erasure, the building looked
 * up from the settlement is cast to B without a runtime check.
 */
public class BasicAI<B extends AbstractBuilding> {
    /**
     * Blocks that breakBlock refuses to queue, in addition to any BuildingBlock; the immutable
     * list holds a single block.
     */
    private static final List<class_2248> UNDESTROYABLE = new ImmutableList.Builder<class_2248>().add(class_2246.field_9987).build();
    /**
     * Positions and states waiting to be placed, worked from index 0. placeBlock inserts at the
     * front, so the newest request is handled next.
     */
    public List<Tuple<class_2338, class_2680>> toPlace;
    /**
     * Range for the next moveAway. It is reset to -1 once the move is issued, so the move is
     * started only once.
     */
    protected int moveAwayRange;
    public class_3218 level;
    /**
     * Positions waiting to be broken, worked from index 0, with new entries appended. A true flag
     * marks a support block, which is skipped if the block there is no longer of the support type.
     */
    public List<Tuple<class_2338, Boolean>> toBreak;
    protected B building;
    protected final EntityCivilian civilian;
    /**
     * Position where waterDrop queued a placement. tick breaks it again and clears this field as
     * soon as either of the two civilian checks in tick passes.
     */
    private class_2338 water;
    protected class_2338 walkTo;
    /**
     * Position given to waterOnLava. tick breaks the block above it once the block here is no
     * longer of the type tick compares against.
     */
    private class_2338 lava;
    /**
     * Hand delay in ticks. placeBlocks sets it to 20 and tick lowers it by one while it is at
     * least 0. handDelayCheck passes at 0 or below, so the next placement can happen 20 ticks
     * later.
     */
    double delay;
    protected final Settlement settlement;
    /**
     * A value of -1 means not yet computed. breakBlocks computes it for the current target, counts
     * it down once per call, and resets it to -1 after each break.
     */
    float blockBreakDelay = -1.0F;
    /**
     * Countdown between delivery scans. It is reset to 10 after a scan and only decremented while
     * no delivery is active, so scans happen every 11 ticks.
     */
    int deliveryDelay;
    /**
     * Chest position and items found by checkIfHasItemAndRequest; getItemsFromChest reads both, so
     * this must be set before entering GET_ITEM.
     */
    protected Tuple<class_2338, MultiItem> neededItem;
    protected final CivilianData data;
    private BuildRequest br;
    private final AIChatting chat;
    /**
     * Recipient civilian id and the items of the active delivery. tick drops it whenever the state
     * is not DELIVER.
     */
    private Tuple<Integer, MultiItem> delivery;
    /**
     * Support blocks placed by placeBlocks so a target has a neighbour; clearExtraBlocks queues
     * their removal.
     */
    private final List<class_2338> extraPlacedBlocks = new ArrayList<>();
    protected final TransitionsMachine machine = new TransitionsMachine();
    /**
     * State to return to once the current task finishes. getPrevState reads it only once.
     */
    private AIState prevState;
    private final class_1355 goalSelector;
    private final Job job;

    /**
     * The settlement is resolved first because the building is looked up through it. A null
     * building position leaves building null, which dump, hasItemInChest and serialize check for.
     */
    public BasicAI(Job job, EntityCivilian civilian, class_2338 building) {
        this.data = civilian.getcivilianData();
        this.chat = new AIChatting();
        this.toPlace = new ArrayList<>();
        this.goalSelector = new class_1355(civilian.field_6002.method_24367());
        this.toBreak = new ArrayList<>();
        this.civilian = civilian;
        this.level = (class_3218) civilian.field_6002;
        this.settlement = SettlementManager.getSettlement(level, civilian.getSettlementId());
        this.building = building == null ? null : (B) this.settlement.getBuilding(building);
        this.job = job;

        // The machine starts in IDLE. IDLE's handler picks placing, breaking or START, and START
        // leads straight back to IDLE.
        machine.setState(AIStates.IDLE);
        registerTransitions(
                new AITransition(AIStates.IDLE, this::getStartAction, 20),
                new AITransition(AIStates.START, AIStates.IDLE),
                new AITransition(AIStates.WALK_TO, this::walkTo, 20),
                new AITransition(AIStates.MOVE_AWAY, this::moveAway, 20),
                new AITransition(AIStates.BREAK_BLOCK, this::breakBlocks),
                new AITransition(AIStates.PLACE_BLOCK, this::placeBlocks),
                new AITransition(AIStates.GET_ITEM, this::getItemsFromChest, 10),
                new AITransition(AIStates.DUMP_INVENTORY, this::dump, 10),
                new AITransition(AIStates.DELIVER, this::deliver)
        );
        registerGoals();
    }

    /**
     * Leaves at once if more than one slot is free, the same threshold tick uses to enter
     * DUMP_INVENTORY. Building chests are listed before global ones. The state is kept, and
     * retried each call, until dumpToNearestChest reports success.
     */
    public AIState dump() {
        if (data.getInventory().getOpenSlotsCount() > 1) return getPrevState();
        List<class_2338> chests = new ArrayList<>();
        if (building != null) chests.addAll(this.building.getChests());
        chests.addAll(settlement.getGlobalChests());
        return dumpToNearestChest(chests) ? getPrevState() : getCurrentState();
    }

    public void sendRequestMessage(class_1657 player) {
        // Uses whatever message chat holds. tick refreshes it through updateChatState unless a
        // problem message is showing.
        player.method_9203(new class_2585("Hi " + player.method_5476().getString() + "! " + chat.getMessage().getMessage()), class_156.field_25140);
    }

    /**
     * A problem message is kept until replaced; otherwise the message follows the current state on
     * every tick.
     */
    private void updateChatState() {
        if (chat.getMessage() != null && chat.getMessage().isProblem()) return;
        chat.setMessage(new AIChatting.AIStateMessage(getCurrentState()));
    }

    /**
     * Picks the nearest listed chest that reports open slots. With none, it records a storage
     * problem and returns true only if more than one inventory slot is free anyway. False while
     * still walking makes dump retry. The chest slot cursor starts at 0 and only moves forward
     * across all stacks. If the last chest slot is reached with items left over, they go back into
     * the inventory and false is returned, so dump tries again later.
     */
    private boolean dumpToNearestChest(List<class_2338> chests) {
        class_2338 pos = MathUtils.getNearest(
                chestPos -> chestPos.method_10262(civilian.method_24515()),
                chestPos -> WorldUtil.hasChestOpenSlots((class_2595) level.method_8321(chestPos)), chests.toArray(class_2338[]::new));
        if (pos == null) {
            chat.setMessage(new AIChatting.StorageProblem());
            return data.getInventory().getOpenSlotsCount() > 1;
        }
        if (!walkToBlock(pos)) return false;
        chat.problemFixed();
        int slot = 0;
        ModInventory inventory = data.getInventory();
        class_2595 chest = ((class_2595) level.method_8321(pos));
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 inInv = inventory.method_5438(i);
            // Kept items give up only the surplus over their keep count, counted across the whole
            // inventory. For example, keeping 64 with 70 spread over slots extracts 6 from the
            // first such slot and nothing from the later ones.
            if (howManyItemsShouldWeKeep(inInv.method_7909()) > 0) {
                int howMuch = howManyItemsShouldWeKeep(inInv.method_7909());
                int amountInInv = inventory.getAmountOfItems(inInv.method_7909());
                if (amountInInv > howMuch) {
                    class_1799 stack = inventory.extractItem(i, amountInInv - howMuch);
                    stack = ItemStackUtils.insertItem(chest, slot, stack);
                    while (stack.method_7947() > 0) {
                        if (slot + 1 >= chest.method_5439()) {
                            inventory.method_5491(stack);
                            return false;
                        }
                        slot++;
                        stack = ItemStackUtils.insertItem(chest, slot, stack);
                    }
                    if (slot + 1 == chest.method_5439() && !stack.method_7960()) return false;
                }
            } else {
                // Items with a keep count of 0 are moved whole from the slot.
                class_1799 stack = inventory.extractItem(i, Integer.MAX_VALUE);
                stack = ItemStackUtils.insertItem(chest, slot, stack);
                while (stack.method_7947() > 0) {
                    if (slot + 1 >= chest.method_5439()) {
                        inventory.method_5491(stack);
                        return false;
                    }
                    slot++;
                    stack = ItemStackUtils.insertItem(chest, slot, stack);
                }
                if (slot + 1 == chest.method_5439() && !stack.method_7960())
                    return false;
            }
        }
        return true;
    }

    /**
     * Items whose class is class_1766 or a subclass keep 1, one specific item keeps 64, and
     * everything else keeps 0, so dumpToNearestChest moves it all out.
     */
    public int howManyItemsShouldWeKeep(class_1792 item) {
        if (item instanceof class_1766) return 1;
        if (item == class_1802.field_8831) return 64;
        return 0;
    }

    /**
     * Placing takes priority over breaking. With both queues empty the result is START, which
     * returns to IDLE.
     */
    private AIState getStartAction() {
        if (toPlace.size() > 0) return AIStates.PLACE_BLOCK;
        if (toBreak.size() > 0) return AIStates.BREAK_BLOCK;
        return AIStates.START;
    }

    /**
     * True only in IDLE or START with both queues empty; tick runs the wander goals only then.
     */
    public boolean isIdle() {
        return (machine.getState() == AIStates.IDLE || machine.getState() == AIStates.START) && toPlace.size() == 0 && toBreak.size() == 0;
    }

    public final void registerGoals() {
        goalSelector.method_6277(0, new CivilianWanderAroundGoal(civilian));
        goalSelector.method_6277(1, new class_1376(civilian));
    }

    /**
     * Takes a position from WorldUtil.getDownY. If that position already holds the block, nothing
     * is placed and the field is cleared. Otherwise the placement is queued first and remembered
     * so tick removes it later.
     */
    public void waterDrop() {
        water = WorldUtil.getDownY(civilian.method_24515(), level);
        if (level.method_8320(water).method_27852(class_2246.field_10382)) {
            water = null;
            return;
        }
        placeBlock(class_2246.field_10382.method_9564(), water);
    }

    /**
     * The settlement request is always sent. Only the chat update is skipped, so an earlier
     * problem message is not overwritten.
     */
    public void request(MultiItem multiItem) {
        settlement.requestItem(civilian.getcivilianId(), multiItem);
        if (chat.getMessage() != null && chat.getMessage().isProblem()) return;
        chat.setMessage(new AIChatting.ItemStackProblem(multiItem));
    }

    public void updatePrevState() {
        prevState = getCurrentState();
    }

    /**
     * A missing saved state yields START, so a handler finishing without one goes through START
     * back to IDLE.
     */
    public AIState getPrevState() {
        AIState state = prevState == null ? AIStates.START : prevState;
        prevState = null; //Set null so it can only be queried once
        return state;
    }

    /**
     * Stays in WALK_TO until walkToBlock succeeds. A null walkTo makes walkToBlock return false,
     * so the state holds until a target is set.
     */
    public AIState walkTo() {
        return walkToBlock(walkTo) ? getPrevState() : getCurrentState();
    }

    /**
     * The first call issues the move and sets the range to -1; later calls only poll arrival. If
     * the range was never set, it keeps its default 0, which is not -1, so the move is issued with
     * range 0.
     */
    public AIState moveAway() {
        if (this.moveAwayRange != -1) {
            civilian.getNavigation().moveAway(this.moveAwayRange);
            this.moveAwayRange = -1;
        }
        return civilian.getNavigation().isAtGoalDest() ? getPrevState() : getCurrentState();
    }

    /**
     * Walks to the chest, then scans each of its slots. For each slot whose stack the MultiItem
     * contains, it extracts the count of the first requested stack with the same item. Several
     * matching slots can each give that count, for example two slots asked for 16 each can yield
     * 32. It returns after a single pass whatever was obtained.
     */
    public AIState getItemsFromChest() {
        if (!walkToBlock(neededItem.getA()))
            return getCurrentState();
        class_2595 chest = (class_2595) level.method_8321(neededItem.getA());
        for (int i = 0; i < chest.method_5439(); i++) {
            class_1799 stack = chest.method_5438(i);
            if (neededItem.getB().contains(stack)) {
                int count = 0;
                for (class_1799 item : neededItem.getB().getStacks()) {
                    if (item.method_31574(stack.method_7909())) {
                        count = item.method_7947();
                        break;
                    }
                }
                class_1799 got = ItemStackUtils.extractItem(chest, i, count);
                data.getInventory().method_5491(got);
            }
        }
        return getPrevState();
    }

    public AIState getCurrentState() {
        return machine.getState();
    }

    /**
     * Walks to the recipient entity's position. If the inventory removal returns null, the
     * settlement's delivery is reset; otherwise the items go into the recipient's inventory and
     * the delivery is marked done.
     */
    public AIState deliver() {
        if (delivery == null) return getPrevState();
        if (!walkToBlock(settlement.getData(delivery.getA()).getEntity().method_24515()))
            return getCurrentState();
        class_1799 extract = data.getInventory().remove(delivery.getB());
        if (extract == null) {
            settlement.resetDelivery(delivery.getA());
            return getPrevState();
        }
        settlement.getData(delivery.getA()).getInventory().method_5491(extract);
        settlement.delivered(delivery.getA());
        return getPrevState();
    }

    public Settlement getSettlement() {
        return settlement;
    }

    /**
     * The machine advances before anything else, so a state set later in this tick is handled on
     * the next one. Water and lava cleanup return early, which skips the delivery scan, idle goals
     * and dump check for that tick.
     */
    public void tick() {
        machine.tick();
        updateChatState();
        if (delay >= 0) --delay;
        if (machine.getState() != AIStates.DELIVER && delivery != null) delivery = null;
        if (water != null && (civilian.method_5799() || civilian.method_24828())) {
            breakBlock(water);
            water = null;
            return;
        }
        if (lava != null && !level.method_8320(lava).method_27852(class_2246.field_10164)) {
            breakBlock(lava.method_10084());
            lava = null;
            return;
        }
        // Takes the first nearby delivery whose items are all in the inventory and that is not a
        // tool. The current state is saved first so deliver can return to it.
        if (delivery == null && deliveryDelay-- <= 0) {
            deliveryDelay = 10;
            for (Delivery delivery : settlement.getNearDeliveries(civilian.method_24515(), data.getCivilianId())) {
                MultiItem multiItem = delivery.getItemStack();
                int integer = delivery.getCivilian();
                if (multiItem.has(data.getInventory()) && !multiItem.isTool()) {
                    this.delivery = new Tuple<>(integer, multiItem);
                    settlement.getRequest(integer);
                    updatePrevState();
                    machine.setState(AIStates.DELIVER);
                    break;
                }
            }
        }
        if (isIdle())
            goalSelector.method_6275();
        // The state is not changed if already dumping, so prevState is not overwritten with
        // DUMP_INVENTORY.
        if (data.getInventory().getOpenSlotsCount() <= 1 && machine.getState() != AIStates.DUMP_INVENTORY) {
            updatePrevState();
            machine.setState(AIStates.DUMP_INVENTORY);
        }
    }

    public void registerTransitions(AITransition... transitions) {
        for (AITransition transition : transitions) registerTransition(transition);
    }

    public void registerTransition(AITransition transition) {
        machine.registerTransition(transition);
    }

    /**
     * Duplicates are detected only for the same position with the same state. The state switches
     * without saving prevState, so placeBlocks later returns to whatever was saved before, or
     * START.
     */
    public void placeBlock(class_2680 state, class_2338 pos) {
        if (toPlace.contains(new Tuple<>(pos, state))) return;
        toPlace.add(0, new Tuple<>(pos.method_10062(), state));
        machine.setState(AIStates.PLACE_BLOCK);
    }

    /**
     * Checks in order: inventory, then chests (remembering the chest for GET_ITEM), then a
     * settlement request.
     */
    public HasItem checkIfHasItemAndRequest(MultiItem multiItem) {
        if (multiItem.has(data.getInventory()))
            return HasItem.INVENTORY;
        class_2338 chest = hasItemInChest(multiItem);
        if (chest != null) {
            neededItem = new Tuple<>(chest, multiItem);
            return HasItem.CHEST;
        }
        request(multiItem);
        return HasItem.NO;
    }

    /**
     * Each MultiItem may be found in a different chest. An empty list returns true.
     */
    public boolean hasItemsInChest(List<MultiItem> multiItems) {
        for (MultiItem multiItem : multiItems) {
            if (hasItemInChest(multiItem) == null) return false;
        }
        return true;
    }

    /**
     * Global chests are searched before the building's, and the first chest holding everything
     * wins. Positions without a block entity are skipped.
     */
    public class_2338 hasItemInChest(MultiItem multiItem) {
        List<class_2338> chests = new ArrayList<>();
        chests.addAll(settlement.getGlobalChests());
        if (building != null) chests.addAll(this.building.getChests());
        for (class_2338 pos : chests) {
            class_2595 chest = (class_2595) level.method_8321(pos);
            if (chest == null) continue;
            if (multiItem.has(chest)) return pos;
        }
        return null;
    }

    /**
     * The steps run in this order. First an entry already in place is dropped, then the item is
     * secured, then the civilian walks there and waits out the hand delay. After that it adds
     * support if needed, clears the spot, steps back if closer than 6, and places.
     */
    public AIState placeBlocks() {
        if (toPlace.size() == 0) return getPrevState();
        class_2338 pos = toPlace.get(0).getA();
        class_2680 state = toPlace.get(0).getB();
        // Only the block is compared, not the full state, so the same block with other properties
        // counts as already placed.
        if (level.method_8320(pos).method_27852(state.method_26204())) {
            toPlace.remove(0);
            return getPrevState();
        }
        if (!data.getInventory().contains(state.method_26204().method_8389())) {
            // Amount asked for: whatever a copy request reports it needs, 16 for a fill request,
            // otherwise one.
            class_1799 req = getBuildRequest() instanceof CopyBuildRequest cbr ? cbr.getNeededItem(state.method_26204().method_8389()) : (getBuildRequest() instanceof FillRequest ? new class_1799(state.method_26204().method_8389(), 16) : new class_1799(state.method_26204().method_8389()));
            HasItem has = checkIfHasItemAndRequest(new MultiItem(req));
            if (has == HasItem.CHEST) return AIStates.GET_ITEM;
            // The state is kept and request runs again on each call until the item arrives.
            if (has == HasItem.NO) return getCurrentState();
        }
        chat.problemFixed();
        if (!walkToBlock(BlockPosUtil.getRightBuildingPos(civilian, pos, 3)) || !handDelayCheck())
            return getCurrentState();
        // The radius grows 1, 2, … over every direction until some position has a side block. The
        // loop has no bound and ends only when one is found. The support is queued ahead of the
        // current entry and recorded for clearExtraBlocks.
        if (BlockPosUtil.noSideBlock(level, pos)) {
            // Search outwards for a neighbouring block to place a support block against
            int i = 0;
            while (true) {
                ++i;
                for (class_2350 value : class_2350.values()) {
                    if (BlockPosUtil.anySideBlock(level, pos.method_10079(value, i))) {
                        class_2338 extraPlacedBlock = BlockPosUtil.getSideBlock(level, pos.method_10079(value, i));
                        placeBlock(class_2246.field_10566.method_9564(), extraPlacedBlock);
                        addExtraPlacedBlock(extraPlacedBlock);
                        return getCurrentState();
                    }
                }
            }
        }
        // An occupied spot is queued for breaking at the end of toBreak. The place entry stays
        // first in the list, so placing is retried afterwards. breakBlock refuses building blocks
        // and UNDESTROYABLE ones; such a spot can never be placed, so its entry is dropped.
        if (!level.method_8320(pos).method_26215()) {
            breakBlock(pos);
            if (!toBreak.contains(new Tuple<>(pos, false)) && !toBreak.contains(new Tuple<>(pos, true))) toPlace.remove(0);
            return AIStates.BREAK_BLOCK;
        }
        // If moveAwayFromPos returns false, the civilian does not wait and places from where it
        // stands.
        if (civilian.method_5649(pos.method_10263(), pos.method_10264(), pos.method_10260()) < 6.0 && civilian.getNavigation().moveAwayFromPos(pos, 4))
            return getCurrentState();
        // A state with a fluid is placed holding a new stack of that fluid's item, and nothing is
        // taken from the inventory. Otherwise the first stack of the block's item is held and one
        // is taken from the held stack.
        if (!state.method_26227().method_15769()) {
            civilian.method_6122(class_1268.field_5808, new class_1799(state.method_26227().method_15772().method_15774()));
        } else {
            civilian.method_6122(class_1268.field_5808, data.getInventory().getFirstSlotWithItem(state.method_26204().method_8389()));
            civilian.method_5998(class_1268.field_5808).method_7934(1);
        }
        civilian.method_5988().method_20248(pos.method_10263(), pos.method_10264(), pos.method_10260());
        civilian.method_6104(class_1268.field_5808);
        // For copy requests, the state is rotated by the request's rotation before it is set.
        if (getBuildRequest() instanceof CopyBuildRequest br)
            state = BlockPosUtil.rotateBlockState(br.getRotation(), state, level, pos, civilian.method_19538());
        level.method_8501(pos, state);
        delay = 20.0;
        toPlace.remove(0);
        return getPrevState();
    }

    public void breakBlock(class_2338 pos) {
        breakBlock(pos, false);
    }

    /**
     * A position already queued with either flag is ignored. Unlike placeBlock, entries are
     * appended, so earlier break work runs first.
     */
    public void breakBlock(class_2338 pos, boolean b) {
        if (pos == null || toBreak.contains(new Tuple<>(pos, false)) || toBreak.contains(new Tuple<>(pos, true)))
            return;
        if (level.method_8320(pos).method_26204() instanceof BuildingBlock ||
                UNDESTROYABLE.contains(level.method_8320(pos).method_26204())) return;
        toBreak.add(new Tuple<>(pos.method_10062(), b));
        machine.setState(AIStates.BREAK_BLOCK);
    }

    public AIState breakBlocks() {
        if (toBreak.size() == 0) return getPrevState();
        Tuple<class_2338, Boolean> tuple = toBreak.get(0);
        class_2338 pos = tuple.getA();
        boolean b = tuple.getB();
        // Because && binds tighter than ||, an entry is dropped when it is flagged and no longer
        // the support type, or when method_26215 holds and there is no fluid.
        if (!level.method_8320(pos).method_27852(class_2246.field_10566) && b || level.method_8320(pos).method_26215() && level.method_8320(pos).method_26227().method_15769()) {
            toBreak.remove(0);
            return getPrevState();
        }
        int toolSlot = CivilianUtils.hasAnyToolOfType(data.getInventory(), CivilianUtils.getBestToolTypeForBlock(level.method_8320(pos)));
        // Without a fluid the civilian holds the matching tool or an empty stack; with a fluid it
        // holds a fixed item.
        if (level.method_8320(pos).method_26227().method_15769())
            civilian.method_6122(class_1268.field_5808, toolSlot != -1 ? data.getInventory().method_5438(toolSlot) : class_1799.field_8037);
        else civilian.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8550));
        // Computed once per target from the held stack and kept across calls, even through a tool
        // request.
        if (this.blockBreakDelay == -1)
            this.blockBreakDelay = CivilianUtils.calculateBlockBreakingSpeed(this.civilian, this.civilian.method_5998(class_1268.field_5808), this.level.method_8320(pos), pos);
        // A block needing a tool while none is held stops here and requests the tool type's items
        // on every call until one arrives.
        if (level.method_8320(pos).method_29291() && toolSlot == -1) {
            ToolType toolType = CivilianUtils.getBestToolTypeForBlock(level.method_8320(pos));
            chat.setMessage(new AIChatting.ToolProblem(toolType));
            request(new MultiItem(RegistryInformation.tools.get(toolType)));
            return getCurrentState();
        }
        chat.problemFixed();
        if (!walkToBlock(BlockPosUtil.getRightBuildingPos(civilian, pos, 3)))
            return getCurrentState();
        civilian.method_5988().method_20248(pos.method_10263(), pos.method_10264(), pos.method_10260());
        civilian.method_6104(class_1268.field_5808);
        // Post-decrement means a value of 5 waits through calls seeing 5, 4, 3, 2 and 1 and breaks
        // on the sixth. A fractional 2.5 waits three calls.
        if (this.blockBreakDelay-- > 0)
            return getCurrentState();
        // Drops are collected with the held item before the block is removed, then the tool takes
        // one point of damage.
        data.getInventory().addItem(WorldUtil.getDrops(pos, level, civilian.method_5998(class_1268.field_5808)));
        if (toolSlot != -1) data.getInventory().method_5438(toolSlot).method_7956(1, civilian, e -> {
        });
        blockBreakDelay = -1.0F;
        // Fluid-free positions are broken through the level; positions with a fluid are
        // overwritten with another block state.
        if (level.method_8320(pos).method_26227().method_15769())
            level.method_8651(pos, false, civilian);
        else level.method_8501(pos, class_2246.field_10124.method_9564());
        toBreak.remove(0);
        return getPrevState();
    }

    /**
     * The placement goes one block above pos. tick breaks that block once pos no longer holds the
     * type it checks.
     */
    public void waterOnLava(class_2338 pos) {
        lava = pos;
        placeBlock(class_2246.field_10382.method_9564(), pos.method_10084());
    }

    public void addExtraPlacedBlock(class_2338 pos) {
        this.extraPlacedBlocks.add(pos.method_10062());
    }

    /**
     * Only positions still holding the support type are queued, flagged true; all recorded
     * positions are then forgotten.
     */
    public void clearExtraBlocks() {
        for (class_2338 extraPlacedBlock : extraPlacedBlocks)
            if (level.method_8320(extraPlacedBlock).method_27852(class_2246.field_10566))
                breakBlock(extraPlacedBlock, true);
        extraPlacedBlocks.removeAll(extraPlacedBlocks);
    }

    public BuildRequest getBuildRequest() {
        return br;
    }

    /**
     * The queues are replaced before clearExtraBlocks runs, so even after a reset the new toBreak
     * receives the support-removal entries.
     */
    public void resetBR(boolean resetPlaceBreak) {
        this.br = null;
        if (resetPlaceBreak) {
            toBreak = new ArrayList<>();
            toPlace = new ArrayList<>();
        }
        clearExtraBlocks();
    }

    public void setBuildRequest(BuildRequest br) {
        this.br = br;
    }

    /**
     * False for null or for positions outside the settlement. When out of range and moveTo returns
     * false, the result is true, so callers carry on as if arrived. Otherwise it is true only once
     * within DEFAULT_WALKTO_RANGE.
     */
    public boolean walkToBlock(class_2338 pos) {
        if (pos == null) return false;
        if (!settlement.isPosInSettlement(pos)) return false;
        if (!EntityUtils.isLivingAtSite(civilian, pos, CivilianConstants.DEFAULT_WALKTO_RANGE) && !civilian.getNavigation().moveTo(pos))
            return true;
        return EntityUtils.isLivingAtSite(civilian, pos, CivilianConstants.DEFAULT_WALKTO_RANGE);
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
     * Queues are written only when non-empty. The job is stored by ordinal, so reordering Job
     * constants changes what saved data means. The building is stored by its tile entity position.
     */
    public class_2487 serialize() {
        class_2487 NBT = new class_2487();
        if (toPlace.size() > 0) {
            class_2499 tag = new class_2499();
            tag.addAll(toPlace.stream().map(NBTUtils::writeTupleBlockPosState).toList());
            NBT.method_10566("toPlace", tag);
        }
        if (toBreak.size() > 0) {
            class_2499 tag = new class_2499();
            tag.addAll(toBreak.stream().map(t -> {
                class_2487 ttag = new class_2487();
                ttag.method_10566("pos", class_2512.method_10692(t.getA()));
                ttag.method_10556("b", t.getB());
                return ttag;
            }).toList());
            NBT.method_10566("toBreak", tag);
        }
        if (walkTo != null) NBT.method_10566("walkTo", class_2512.method_10692(walkTo));
        NBT.method_10569("type", job.ordinal());
        if (building != null) NBT.method_10566("building", class_2512.method_10692(building.getTileEntityPos()));
        return NBT;
    }

    /**
     * Entries are appended to the current queues rather than replacing them. The building is
     * looked up again through the settlement by its saved position.
     */
    public void deserialize(class_2487 tag) {
        if (tag.method_10545("toPlace")) {
            class_2499 list = tag.method_10554("toPlace", 10);
            toPlace.addAll(list.stream().map(t -> NBTUtils.readTupleBlockPosState((class_2487) t)).toList());
        }
        if (tag.method_10545("toBreak")) {
            class_2499 list = tag.method_10554("toBreak", 10);
            toBreak.addAll(list.stream().map(t -> {
                class_2487 ttag = (class_2487) t;
                return new Tuple<>(class_2512.method_10691(ttag.method_10562("pos")), ttag.method_10577("b"));
            }).toList());
        }
        if (tag.method_10545("walkTo")) walkTo = class_2512.method_10691(tag.method_10562("walkTo"));
        if (tag.method_10545("building"))
            building = (B) settlement.getBuilding(class_2512.method_10691(tag.method_10562("building")));
    }

    public Job getJob() {
        return this.job;
    }

    /**
     * Requires building to be non-null.
     */
    public boolean walkToBuilding() {
        return walkToBlock(building.getTileEntityPos());
    }

    /**
     * Result of checkIfHasItemAndRequest: already held, found in a chest and remembered in
     * neededItem, or requested from the settlement.
     */
    enum HasItem {
        INVENTORY,
        CHEST,
        NO,
    }
}
