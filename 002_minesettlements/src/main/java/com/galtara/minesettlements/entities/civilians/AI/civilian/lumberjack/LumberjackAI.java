/*
 * Runs a lumberjack civilian through tree finding, patrolling, sapling gathering and planting
 * states, entering FIND_TREES straight from START. The tree field carries the Tree being worked on
 * between calls. findTrees picks a tree near the civilian and hands its logs one per call to
 * breakBlock. gatherSaplings walks to nearby dropped items or clears leaves, and plantSapling
 * places the sapling at the tree's lowest log position, then clears tree so the next search starts
 * fresh. serialize and deserialize carry tree through NBT under the key "tree".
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
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;

public class LumberjackAI extends BasicAI<LumberjackBuilding> {
    private static final List<ResourceKey<Biome>> FOREST_BIOMES = List.of(Biomes.f_48205_, Biomes.f_48149_, Biomes.f_48179_, Biomes.f_48151_, Biomes.f_186762_);

    private Tree tree;

    public LumberjackAI(Job job, EntityCivilian entity, BlockPos building) {
        super(job, entity, building);
        super.registerTransitions(
                new AITransition(AIStates.START, AIStates.LUMBERJACK_FIND_TREES),
                new AITransition(AIStates.LUMBERJACK_FIND_TREES, (Supplier<AIState>) this::findTrees, 20),
                new AITransition(AIStates.LUMBERJACK_PATROL, (Supplier<AIState>) this::patrol, 10),
                new AITransition(AIStates.LUMBERJACK_GATHER_SAPLINGS, (Supplier<AIState>) this::gatherSaplings, 10),
                new AITransition(AIStates.LUMBERJACK_PLANT_SAPLING, (Supplier<AIState>) this::plantSapling, 10)
        );
    }

    public AIState findTrees() {
        if (toBreak == null) return getCurrentState();
        if (!level.m_204166_(this.civilian.m_142538_()).m_203656_(BiomeTags.f_207611_)) {
            // not in a forest: look for a nearby one inside the settlement
            Pair<BlockPos, Holder<Biome>> biome = level.m_207571_(
                    (biome1) -> biome1.m_203656_(BiomeTags.f_207611_),
                    this.civilian.m_142538_(), 200, 8);
            // A biome match outside the settlement is ignored and the search falls through to the
            // tree scan below.
            if (biome != null) {
                if (this.settlement.isPosInSettlement(biome.getFirst())) {
                    this.walkTo = biome.getFirst();
                    return AIStates.WALK_TO;
                }
            }
        }

        // Only the first matching position within the extents 10 and 1 around the civilian is
        // kept, and only if a Tree built there reports isTree.
        if (this.tree == null) {
            BlockPos.m_121930_(this.civilian.m_142538_(), 10, 1, pos -> {
                return level.m_8055_(pos).m_204336_(BlockTags.f_13106_) && new Tree(level, pos).isTree();
            }).ifPresent(pos -> {
                this.tree = new Tree(level, pos);
            });
        }
        if (tree == null) {
            return AIStates.LUMBERJACK_PATROL;
        }
        // Once the log queue is empty, the state depends on whether the inventory holds any stack
        // with the checked item tag.
        if (!tree.hasMoreLogs()) {
            if (!data.getInventory().contains(itemstack -> itemstack.m_204117_(ItemTags.f_13180_))) {
                return AIStates.LUMBERJACK_GATHER_SAPLINGS;
            }
            return AIStates.LUMBERJACK_PLANT_SAPLING;
        }
        // One log per call; logs are queued from the bottom up, so the lowest is broken first.
        BlockPos log = this.tree.nextLog();
        this.breakBlock(log);
        return AIStates.BREAK_BLOCK;
    }

    public AIState patrol() {
        this.walkTo = civilian.getNavigation().findRandomPos(5);
        return AIStates.WALK_TO;
    }

    /**
     * Goes straight to planting when the tree's sapling item is already held. Otherwise it walks
     * to the first item entity in a box reaching 7 blocks around the sapling position, from 1
     * below to 5 above. With no items, it breaks up to five leaves per call.
     */
    public AIState gatherSaplings() {
        if (data.getInventory().contains(itemStack -> ItemStackUtils.areStacksEqualWithoutSize(itemStack,
                new ItemStack(tree.getSaplingItem()), false, false))) {
            return AIStates.LUMBERJACK_PLANT_SAPLING;
        }
        List<ItemEntity> items = level.m_45976_(ItemEntity.class, new AABB(tree.getSaplignPos().m_142082_(7, -1, 7),
                tree.getSaplignPos().m_142082_(-7, 5, -7)));
        if (items.size() > 0) {
            this.walkTo = items.get(0).m_20097_();
            this.updatePrevState();
            return AIStates.WALK_TO;
        }
        // With no items and no leaves left, it returns to FIND_TREES while tree stays set.
        if (!tree.hasMoreLeaves()) {
            return AIStates.LUMBERJACK_FIND_TREES;
        }
        int i = 0;
        while (tree.hasMoreLeaves() && i < 5) {
            i++;
            BlockPos pos = tree.nextLeaf();
            // Skipped positions still count towards the limit of five, so a call may break fewer
            // than five leaves.
            if (level.m_8055_(pos).m_60795_()) continue;
            this.breakBlock(pos);
        }

        this.updatePrevState();
        return AIStates.BREAK_BLOCK;
    }

    public AIState plantSapling() {
        // If the block below the sapling position passes the same check used to skip leaves,
        // nothing is planted.
        if (level.m_8055_(tree.getSaplignPos().m_7495_()).m_60795_()) {
            return AIStates.LUMBERJACK_FIND_TREES;
        }
        if (!data.getInventory().contains(itemStack -> itemStack.m_150930_(tree.getSaplingItem()))) {
            return AIStates.LUMBERJACK_GATHER_SAPLINGS;
        }

        // The block placed is derived from the item of the first inventory stack that matches the
        // sapling item.
        this.placeBlock(Block.m_49814_(data.getInventory().getFirstSlotWithItem(itemStack -> itemStack.m_150930_(tree.getSaplingItem())).m_41720_())
                .m_49966_(), tree.getSaplignPos());

        // Clearing tree makes the next findTrees scan for a new tree.
        this.tree = null;
        return AIStates.PLACE_BLOCK;
    }

    @Override
    public CompoundTag serialize() {
        CompoundTag tag = super.serialize();
        // Only a tree whose isTree is true is written, so a restored tree always comes from a
        // valid scan.
        if (this.tree != null) {
            if (this.tree.isTree()) {
                tag.m_128365_("tree", this.tree.serialize());
            }
        }
        return tag;
    }

    @Override
    public void deserialize(CompoundTag tag) {
        super.deserialize(tag);
        // A tree rebuilt from the tag always reports isTree true.
        if (tag.m_128441_("tree")) {
            this.tree = new Tree(tag.m_128469_("tree"));
        }
    }
}
