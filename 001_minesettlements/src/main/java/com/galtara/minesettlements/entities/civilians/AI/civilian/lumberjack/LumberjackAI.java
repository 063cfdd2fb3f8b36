/*
 * Moves a lumberjack through finding a tree, felling its logs one per pass, clearing leaves while
 * walking to dropped items, and replanting a sapling at the trunk's base. Each state method
 * returns the next state, handing actual breaking, walking and placing to the shared AIStates such
 * as BREAK_BLOCK and WALK_TO. The tree field carries the current target between these methods and
 * is written by serialize, so a partly felled tree survives a save.
 */
package com.galtara.minesettlements.entities.civilians.AI.civilian.lumberjack;

import com.galtara.minesettlements.buildings.LumberjackBuilding;
import com.galtara.minesettlements.entities.civilians.AI.AIState;
import com.galtara.minesettlements.entities.civilians.AI.AIStates;
import com.galtara.minesettlements.entities.civilians.AI.AITransition;
import com.galtara.minesettlements.entities.civilians.AI.BasicAI;
import com.galtara.minesettlements.entities.civilians.AI.Job;
import com.galtara.minesettlements.entities.civilians.EntityCivilian;
import com.galtara.minesettlements.utils.ItemStackUtils;
import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_3481;
import net.minecraft.class_3489;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_6908;

public class LumberjackAI extends BasicAI<LumberjackBuilding> {

    private static final List<class_5321<class_1959>> FOREST_BIOMES = List.of(
            class_1972.field_9409, class_1972.field_9412, class_1972.field_9414, class_1972.field_9475, class_1972.field_35112
    );

    /**
     * The target tree. Null means a new one must be searched for. It is cleared after planting and
     * when no leaves remain.
     */
    private Tree tree;

    public LumberjackAI(Job job, EntityCivilian civilian, class_2338 building) {
        super(job, civilian, building);

        // START has no condition and leads straight to tree finding.
        super.registerTransitions(
                new AITransition(AIStates.START, AIStates.LUMBERJACK_FIND_TREES),
                new AITransition(AIStates.LUMBERJACK_FIND_TREES, this::findTrees,
                        20),
                new AITransition(AIStates.LUMBERJACK_PATROL, this::patrol,
                        10),
                new AITransition(AIStates.LUMBERJACK_GATHER_SAPLINGS, this::gatherSaplings,
                        10),
                new AITransition(AIStates.LUMBERJACK_PLANT_SAPLING, this::plantSapling,
                        10)
        );
    }

    public AIState findTrees() {
        // Stays in the current state while the inherited toBreak is null.
        if (toBreak == null) {
            return getCurrentState();
        }
        // Outside a biome with tag class_6908.field_36517, method_24500 looks for one. A result is
        // only walked to if it lies inside the settlement; otherwise the search continues here.
        if (!level.method_23753(civilian.method_24515()).method_40220(class_6908.field_36517)) {
            Pair<class_2338, class_6880<class_1959>> biome = level.method_24500(h -> h.method_40220(class_6908.field_36517), civilian.method_24515(), 200, 8);
            if (biome != null && settlement.isPosInSettlement(biome.getFirst())) {
                this.walkTo = biome.getFirst();
                return AIStates.WALK_TO;
            }
        }

        if (tree == null) {
            // Scans around the civilian with method_25997 (arguments 10 and 1) for a block with
            // tag class_3481.field_15475 that forms a tree; the match is wrapped in a second Tree
            // to keep.
            class_2338.method_25997(civilian.method_24515(), 10, 1, blockPos -> level.method_8320(blockPos).method_26164(class_3481.field_15475) && new Tree(level, blockPos).isTree()).ifPresent(blockPos -> {
                this.tree = new Tree(level, blockPos);
            });
        }

        if (tree == null) {
            return AIStates.LUMBERJACK_PATROL;
        }

        // Once every log is taken, the civilian plants if the inventory holds anything tagged
        // class_3489.field_15528 and otherwise goes gathering.
        if (!tree.hasMoreLogs()) {
            if (!data.getInventory().contains(itemstack -> itemstack.method_31573(class_3489.field_15528)))
                return AIStates.LUMBERJACK_GATHER_SAPLINGS;
            return AIStates.LUMBERJACK_PLANT_SAPLING;
        }

        // Logs come out bottom first, so the trunk is cut from its base upward.
        class_2338 log = tree.nextLog();

        breakBlock(log);

        return AIStates.BREAK_BLOCK;
    }

    public AIState patrol() {
        // Used when no tree is found: a range of 3 is handed to the MOVE_AWAY state.
        moveAwayRange = 3;
        return AIStates.MOVE_AWAY;
    }

    public AIState gatherSaplings() {

        // Matches the tree's own sapling item, ignoring size, before checking for drops.
        if (data.getInventory().contains(itemStack -> ItemStackUtils.areStacksEqualWithoutSize(itemStack, new class_1799(tree.getSaplingItem()), false, false))) {
            return AIStates.LUMBERJACK_PLANT_SAPLING;
        }

        // Looks for class_1542 entities in a box from (+7,-1,+7) to (-7,+5,-7) around the sapling
        // position; any such entity, not just saplings, is walked to.
        List<class_1542> items = level.method_18467(class_1542.class, new class_238(tree.getSaplignPos().method_10069(7, -1, 7), tree.getSaplignPos().method_10069(-7, 5, -7)));
        if (items.size() > 0) {
            this.walkTo = items.get(0).method_23312();
            updatePrevState();
            return AIStates.WALK_TO;
        }

        if (!tree.hasMoreLeaves()) {
            tree = null;
            return AIStates.LUMBERJACK_FIND_TREES;
        }

        // Clear at most five leaves per pass
        int i = 0;
        // Positions already matching method_26215 are skipped but still count toward the five,
        // since i is increased before the check.
        while (tree.hasMoreLeaves() && i < 5) {
            i++;
            class_2338 pos = tree.nextLeaf();
            if (level.method_8320(pos).method_26215())
                continue;
            breakBlock(pos);
        }

        updatePrevState();
        return AIStates.BREAK_BLOCK;
    }

    public AIState plantSapling() {

        // If the block below the planting spot matches method_26215, planting is abandoned, but
        // tree is kept.
        if (level.method_8320(tree.getSaplignPos().method_10074()).method_26215()) {
            return AIStates.LUMBERJACK_FIND_TREES;
        }

        // This checks the exact sapling item, while findTrees checked only the tag, so holding a
        // different sapling type sends the civilian back to gathering.
        if (!data.getInventory().contains(itemStack -> itemStack.method_31574(tree.getSaplingItem()))) {
            return AIStates.LUMBERJACK_GATHER_SAPLINGS;
        }


        // Places the block form of the first matching inventory stack at the base, then clears
        // tree so the next search starts fresh.
        placeBlock(class_2248.method_9503(data.getInventory().getFirstSlotWithItem(itemStack -> itemStack.method_31574(tree.getSaplingItem())).method_7909()).method_9564(), tree.getSaplignPos());
        tree = null;
        return AIStates.PLACE_BLOCK;
    }


    @Override
    public class_2487 serialize() {
        class_2487 tag = super.serialize();
        // Only a tree that passed isTree is saved; when the tag is read back, that Tree always
        // reports isTree.
        if (tree != null && tree.isTree()) {
            tag.method_10566("tree", tree.serialize());
        }
        return tag;
    }

    @Override
    public void deserialize(class_2487 tag) {
        super.deserialize(tag);
        if (tag.method_10545("tree")) {
            tree = new Tree(tag.method_10562("tree"));
        }
    }
}
