/*
 * A generic building block whose outline is a shape supplied at construction, with B bounding it
 * to an AbstractBuilding subtype. On method_9534, when level.field_9236 is false, it finds the
 * settlement that owns the block's chunk and passes that settlement's building at pos to
 * player.method_17355, returning class_1269.field_5812. In every other case it defers to the
 * superclass. On method_9536 it runs the superclass handler first and then tells the building at
 * that position through onBlockRemoved.
 */
package com.galtara.minesettlements.buildings.blocks;

import com.galtara.minesettlements.buildings.AbstractBuilding;
import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.managers.SettlementManager;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3614;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class BuildingBlock<B extends AbstractBuilding> extends class_2248 {
    /**
     * Set once per instance; method_9530 returns this same shape whatever the state, level,
     * position or context.
     */
    private final class_265 SHAPE;

    public BuildingBlock(class_265 shape) {
        super(class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(5.0f, 20.0f));
        SHAPE = shape;
    }


    @Override
    @SuppressWarnings("deprecation")
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if(!level.field_9236){
            final Settlement settlement = SettlementManager.getSettlementByChunk(level.method_8500(pos));
            // If no settlement owns this chunk, control falls through to the superclass result
            // below, just as it does when level.field_9236 is true.
            if(settlement != null) {
                player.method_17355(settlement.getBuilding(pos));
                return class_1269.field_5812;
            }
        }

        return super.method_9534(state, level, pos, player, hand, hit);
    }

    @Override
    public void method_9536(class_2680 pState, class_1937 pLevel, class_2338 pPos, class_2680 pNewState, boolean pIsMoving) {
        super.method_9536(pState, pLevel, pPos, pNewState, pIsMoving);
        // The superclass handler has already run here, so the settlement lookup and building
        // notification happen after the default removal logic.
        final Settlement settlement = SettlementManager.getSettlementByChunk(pLevel.method_8500(pPos));
        if(settlement == null) return;
        settlement.getBuilding(pPos).onBlockRemoved();
    }
}
