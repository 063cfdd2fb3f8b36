/*
 * Holds a work area that finds trees when its block is created and gives each one to a single
 * civilian. createBlockEntity walks the box around the center and builds a Tree from each block in
 * the class_3481.field_15475 tag, keeping only real trees not already listed. createWorkTask
 * removes the first tree and wraps it in a CutDownTreesWorkTask, and the area counts as finished
 * once the list is empty. The remaining trees are saved and loaded as an NBT list under "trees".
 */
package com.galtara.minesettlements.entities.ai.work.area;

import com.galtara.minesettlements.blocks.WorkArea.WorkAreaBanner;
import com.galtara.minesettlements.client.selection.tree.Tree;
import com.galtara.minesettlements.constants.WorkAreaConstants;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.entities.ai.work.tasks.CutDownTreesWorkTask;
import com.galtara.minesettlements.entities.ai.work.tasks.IWorkTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2680;
import net.minecraft.class_3481;

public class CutDownTreesWorkArea extends WorkArea<CutDownTreesWorkArea> {
    private List<Tree> trees = new ArrayList<>();

    public CutDownTreesWorkArea() {
        super();
    }

    public CutDownTreesWorkArea(class_2338 center) {
        super(center);
    }

    @Override
    public boolean shouldAddMore() {
        return super.shouldAddMore();
    }

    @Override
    public IWorkTask createWorkTask(Civilian civilian) {
        // Removing the tree means no other civilian gets it. On an empty list remove(0) throws
        // IndexOutOfBoundsException.
        return new CutDownTreesWorkTask(civilian, this, trees.remove(0));
    }

    @Override
    public void createBlockEntity(class_1937 world) {
        // The superclass places the work area block before the scan starts.
        super.createBlockEntity(world);
        // collect every distinct tree whose logs lie within the area
        Iterator<class_2338> iter = class_2338
                .method_25996(
                        getCenter(),
                        WorkAreaConstants.RANGE, WorkAreaConstants.RANGE_Y, WorkAreaConstants.RANGE
                )
                .iterator();

        while(iter.hasNext()) {
            class_2338 pos = iter.next();
            class_2680 state = world.method_8320(pos);
            if(state.method_26164(class_3481.field_15475)) {
                Tree tree = new Tree(pos, world);
                // Relies on Tree.equals to drop a tree already found from another of its logs.
                if(tree.isTree() && !trees.contains(tree))
                    trees.add(tree);
            }
        }
    }

    @Override
    public boolean finished() {
        // True as soon as every tree has been handed out, even while civilians are still cutting
        // them.
        return trees.size() == 0;
    }

    @Override
    public WorkAreaBanner.WorkAreaType getWorkAreaType() {
        return WorkAreaBanner.WorkAreaType.BREAK_TREES;
    }

    @Override
    public class_2487 serialize() {
        class_2487 compound = super.serialize();
        class_2499 list = new class_2499();
        list.addAll(trees.stream().map(Tree::serialize).toList());
        compound.method_10566("trees", list);
        return compound;
    }

    @Override
    public void deserialize(class_2487 compound) {
        super.deserialize(compound);
        // Copied into an ArrayList because toList gives an unmodifiable list, and createWorkTask
        // removes from it.
        trees = new ArrayList<>(
                compound
                        .method_10554("trees",10)
                        .stream()
                        .map((t) -> new Tree((class_2487) t))
                        .toList()
        );
    }
}
