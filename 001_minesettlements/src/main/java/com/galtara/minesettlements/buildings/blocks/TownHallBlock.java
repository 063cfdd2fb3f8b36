/*
 * The town hall block owns a TownHallBE block entity and opens that entity's screen on method_9534
 * when pLevel.field_9236 is false. method_9604 returns class_2464.field_11458, and method_9530
 * builds its outline from seven boxes. When the block is removed it runs the superclass handler
 * and then finds the settlement that owns the chunk. It then releases that settlement's chunk
 * claims and deletes the settlement from the level by id through SettlementManager.
 */
package com.galtara.minesettlements.buildings.blocks;

import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.managers.SettlementManager;

import java.util.stream.Stream;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_247;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3614;
import net.minecraft.class_3726;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class TownHallBlock extends class_2237 {

    public TownHallBlock() {
        super(class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(5.0f,20.0f));
    }

    @Override
    public class_2464 method_9604(class_2680 pState) {
        return class_2464.field_11458;
    }

    /**
     * The shape is rebuilt on every call, with reduce folding the seven boxes pairwise through
     * class_259.method_1072 and class_247.field_1366. Because the stream is never empty, get()
     * always has a value.
     */
    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        // union of all parts of the model
        return Stream.of(
             class_2248.method_9541(1D,0D,2D,3D,7D,4D),
             class_2248.method_9541(1D,0D,12D,3D,7D,14D),
             class_2248.method_9541(13D,0D,12D,15D,7D,14D),
             class_2248.method_9541(13D,0D,2D,15D,7D,4D),
             class_2248.method_9541(1D,7D,2D,15D,10D,14D),
             class_2248.method_9541(0D,10D,2D,16D,14D,15.5D),
             class_2248.method_9541(1D,8D,14D,15D,10D,14.5D)
        ).reduce((v1, v2) -> class_259.method_1072(v1,v2, class_247.field_1366)).get();
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pPos, class_2680 pState) {
        return new TownHallBE(pPos, pState);
    }

    @Override
    public class_1269 method_9534(class_2680 pState, class_1937 pLevel, class_2338 pPos, class_1657 pPlayer, class_1268 pHand, class_3965 pHit) {
        if(!pLevel.field_9236){
            // The block entity at pPos is passed to method_17355 as a class_3908; TownHallBE
            // supplies createMenu and writeScreenOpeningData for this call.
            pPlayer.method_17355((class_3908) pLevel.method_8321(pPos));
            return class_1269.field_5812;
        }

        return super.method_9534(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @Override
    public void method_9536(class_2680 pState, class_1937 pLevel, class_2338 pPos, class_2680 pNewState, boolean pIsMoving) {
        super.method_9536(pState, pLevel, pPos, pNewState, pIsMoving);
        // If the chunk belongs to no settlement, removal ends after the superclass handler.
        final Settlement settlement = SettlementManager.getSettlementByChunk(pLevel.method_8500(pPos));
        if(settlement == null) return;
        // Order matters: the settlement's chunk claims are released first, and only then does
        // SettlementManager drop it from pLevel using the id.
        settlement.unClaimChunks();
        SettlementManager.removeSettlementFromLevel(pLevel, settlement.getId());
    }


}
