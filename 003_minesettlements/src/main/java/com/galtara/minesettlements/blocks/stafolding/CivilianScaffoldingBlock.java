/*
 * Keeps a static list of countdown entries, one per placement of this block, and clears each
 * placed block once its countdown has run out and no Civilian is near it. tickScaffoldings must be
 * called repeatedly from elsewhere to advance the countdowns. removeAll clears every tracked
 * position and empties the list, which all instances and worlds share.
 */
package com.galtara.minesettlements.blocks.stafolding;

import com.galtara.minesettlements.entities.Civilian;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_3614;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class CivilianScaffoldingBlock extends class_2248 {
    /**
     * Entries are added on placement and leave the list only when their block is cleared here or
     * through removeAll.
     */
    private static List<ScaffoldingTimer> scaffoldingBlocks = new ArrayList<>();

    public CivilianScaffoldingBlock() {
        super(class_4970.class_2251.method_9637(class_3614.field_15932).method_9632(-1.0F).method_42327());
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        // Each call starts a countdown of 100 tickScaffoldings passes for this position.
        scaffoldingBlocks.add(new ScaffoldingTimer(pos.method_10062(), world, 100));
    }

    public static void tickScaffoldings() {
        new ArrayList<>(scaffoldingBlocks).forEach(CivilianScaffoldingBlock::tickScaffolding);
    }

    public static void removeAll() {
        scaffoldingBlocks.forEach(CivilianScaffoldingBlock::remove);
        scaffoldingBlocks.clear();
    }

    public static void tickScaffolding(ScaffoldingTimer scaffolding) {
        if(scaffolding.tick()) {
            class_2338 pos = scaffolding.getPos();
            class_1937 world = scaffolding.getWorld();
            // Checked only after the countdown ends. While a Civilian is inside the box from one
            // block below and around the position to two above it, the entry stays and is checked
            // again on every later pass.
            if(world.method_8390(Civilian.class, new class_238(pos.method_10069(-1, -1, -1), pos.method_10069(1, 2, 1)), civilian -> true).isEmpty()) {
                remove(scaffolding);
                // tickScaffoldings iterates over a copy, so removing from the list here does not
                // end that pass.
                scaffoldingBlocks.remove(scaffolding);
            }
        }
    }

    public static void remove(ScaffoldingTimer scaffolding) {
        class_1937 world = scaffolding.getWorld();
        class_2338 pos = scaffolding.getPos();
        // Clears the position only if it still holds this block type, so anything placed there
        // since is left alone.
        if(world.method_8320(pos).method_26204() instanceof CivilianScaffoldingBlock) {
            world.method_8650(pos, false);
        }
    }
}
