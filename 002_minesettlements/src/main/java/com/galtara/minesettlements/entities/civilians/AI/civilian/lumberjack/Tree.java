/*
 * Describes one tree found in the world. Starting from a log, it descends to the lowest log,
 * collects the log column upward, then flood-fills leaf-tagged blocks outward from the top log.
 * logs and leaves are queues consumed from the front by nextLog and nextLeaf, lowest doubles as
 * the sapling position, and the sapling item is chosen from the top log's block. The tag
 * constructor and serialize round-trip logs, leaves, lowest and the sapling item's registry id. A
 * scan counts as a tree only with more than 3 logs and more than 5 leaves.
 */
package com.galtara.minesettlements.entities.civilians.AI.civilian.lumberjack;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Tree {
     private List<BlockPos> logs, leaves;
     private Item saplingItem;
     private final boolean isTree;

     private BlockPos lowest, highest;
     /**
      * Reads list entries of NBT type 10, compound tags. highest is not restored, so it stays null
      * for a tree built this way.
      */
     public Tree(CompoundTag tag) {
          isTree = true;
          this.logs = new ArrayList<>(tag.m_128437_("logs", 10).stream().map(t -> (NbtUtils.m_129239_((CompoundTag) t))).toList());
          this.leaves = new ArrayList<>(tag.m_128437_("leaves", 10).stream().map(t -> NbtUtils.m_129239_((CompoundTag) t)).toList());
          this.lowest = NbtUtils.m_129239_(tag.m_128469_("lowest"));
          saplingItem = Registry.f_122827_.m_7745_(new ResourceLocation(tag.m_128461_("item")));
     }

     public Tree(Level level, BlockPos log) {
          // On this early return, and the one below, logs and leaves stay unset, so callers must
          // check isTree before using the queues.
          if (!level.m_8055_(log).m_204336_(BlockTags.f_13106_)) {
               this.isTree = false;
               return;
          }
          this.logs = new ArrayList<>();
          while (level.m_8055_(log.m_7495_()).m_204336_(BlockTags.f_13106_)) {
               log = log.m_7495_();
          }
          this.lowest = log;
          // A column is rejected when the block under its lowest log is the one checked here.
          if (level.m_8055_(log.m_7495_()).m_60713_(Blocks.f_50652_)) {
               this.isTree = false;
               return;
          }
          this.logs.add(log);
          // Logs are added bottom to top, so lowest is the first entry and highest the last.
          while (level.m_8055_(log.m_7494_()).m_204336_(BlockTags.f_13106_)) {
               log = log.m_7494_();
               this.logs.add(log);
          }
          this.leaves = new LinkedList<>();
          highest = log;
          this.addLeaves(level, log);

          this.saplingItem = getSaplingItem(level.m_8055_(log));

          // Example: a 4-log column with 6 leaves is a tree, while a 3-log column is not, whatever
          // its leaf count.
          this.isTree = this.logs.size() > 3 && this.leaves.size() > 5;
     }


     /**
      * Recursive flood fill over the six face neighbours. It adds the position when it is
      * leaf-tagged and descends only into unlisted leaf neighbours that pass the distance check
      * against highest. That limit bounds the recursion, and contains on the linked list makes
      * each check linear in the leaves found so far.
      */
     public void addLeaves(Level level, BlockPos pos) {
          if (level.m_8055_(pos).m_204336_(BlockTags.f_13035_)) {
               leaves.add(pos.m_7949_());
          }
          BlockPos[] posArray = new BlockPos[] { pos.m_7495_(), pos.m_7494_(), pos.m_142128_(), pos.m_142127_(),
                  pos.m_142125_(), pos.m_142126_() };
          for (BlockPos blockPos : posArray) {
               if (!leaves.contains(blockPos) && level.m_8055_(blockPos).m_204336_(BlockTags.f_13035_)) {
                    if (blockPos.m_123331_(highest) < 11) { // only follow leaves within squared distance 11 of the top log
                         addLeaves(level, blockPos);
                    }
               }
          }
     }

     public Item getSaplingItem() {
          return this.saplingItem;
     }

     /**
      * The top log's block picks the sapling item, and any block not matched falls back to the
      * final item.
      */
     private Item getSaplingItem(BlockState block) {
          if (block.m_60713_(Blocks.f_50004_)) {
               return Items.f_41828_;
          } else if (block.m_60713_(Blocks.f_50001_)) {
               return Items.f_42801_;
          } else if (block.m_60713_(Blocks.f_50000_)) {
               return Items.f_42800_;
          } else if (block.m_60713_(Blocks.f_50002_)) {
               return Items.f_41826_;
          } else if (block.m_60713_(Blocks.f_50003_)) {
               return Items.f_41827_;
          } else {
               return Items.f_42799_;
          }
     }

     public boolean isTree() {
          return this.isTree;
     }

     /**
      * remove(0) throws IndexOutOfBoundsException on an empty list, so callers check hasMoreLogs
      * first.
      */
     public BlockPos nextLog() {
          return logs.remove(0);
     }

     public boolean hasMoreLogs() {
          return logs.size() > 0;
     }

     public BlockPos getSaplignPos() {
          return lowest;
     }

     public boolean hasMoreLeaves() {
          return leaves.size() > 0;
     }

     /**
      * Like nextLog, this throws on an empty queue, so hasMoreLeaves must be checked first.
      */
     public BlockPos nextLeaf() {
          return leaves.remove(0);
     }

     /**
      * isTree and highest are not written; the tag constructor sets isTree to true and leaves
      * highest unset.
      */
     public CompoundTag serialize() {
          CompoundTag tag = new CompoundTag();
          ListTag logsTag = new ListTag(),
               leavesTag = new ListTag();
          logsTag.addAll(this.logs.stream().map(NbtUtils::m_129224_).toList());
          leavesTag.addAll(this.leaves.stream().map(NbtUtils::m_129224_).toList());
          tag.m_128365_("logs", logsTag);
          tag.m_128365_("leaves", leavesTag);
          tag.m_128365_("lowest", NbtUtils.m_129224_(this.lowest));
          tag.m_128359_("item", this.saplingItem.getRegistryName().toString());

          return tag;
     }
}
