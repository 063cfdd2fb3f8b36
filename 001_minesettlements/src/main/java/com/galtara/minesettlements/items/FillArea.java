/*
 * When used on the server while the player stands in a settlement's chunk, this item opens the
 * area fill screen; outside a settlement the player is told so and no screen opens.
 */
package com.galtara.minesettlements.items;

import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.packets.client.windows.server.OpenAreaFillScreen;
import com.galtara.minesettlements.packets.networking.Networking;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2585;
import net.minecraft.class_3222;

public class FillArea extends class_1792 {

    public FillArea() {
        // Stacks to one, like the area destroyer.
        super(new class_1792.class_1793().method_7892(class_1761.field_7930).method_7889(1));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 interactionHand) {
        // The client side falls through to the base behaviour, so the settlement check and the
        // packet run only on the server.
        if(level.field_9236)
            return super.method_7836(level, player, interactionHand);

        Settlement settlement = SettlementManager.getSettlementByChunk(level.method_8500(player.method_24515()));
        if(settlement == null){
            player.method_9203(new class_2585("There isn't a settlement at your position"), class_156.field_25140);
            // Every path returns the base result, so the outcome never depends on whether the
            // screen was opened.
            return super.method_7836(level, player, interactionHand);
        }

        Networking.send((class_3222)player, new OpenAreaFillScreen());

        return super.method_7836(level, player, interactionHand);
    }
}
