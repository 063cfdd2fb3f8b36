/*
 * When used on the server, this item opens the line screen, provided the player's current chunk
 * belongs to a settlement; otherwise it sends the player a chat message.
 */
package com.galtara.minesettlements.items;

import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.packets.client.windows.server.OpenLineScreen;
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

public class LineTool extends class_1792 {
    public LineTool() {
        // No max stack size is set here, unlike the area destroyer and fill tools.
        super(new class_1792.class_1793().method_7892(class_1761.field_7930));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 p_41432_, class_1657 player, class_1268 interactionHand) {
        if(p_41432_.field_9236)
            return super.method_7836(p_41432_, player, interactionHand);

        // The settlement lookup uses the chunk at the player's own block position, not the block
        // the player is aiming at.
        Settlement settlement = SettlementManager.getSettlementByChunk(p_41432_.method_8500(player.method_24515()));
        if(settlement == null){
            player.method_9203(new class_2585("There isn't a settlement at your position"), class_156.field_25140);
            return super.method_7836(p_41432_, player, interactionHand);
        }

        Networking.send((class_3222)player, new OpenLineScreen());

        return super.method_7836(p_41432_, player, interactionHand);
    }

}
