/*
 * Runs at the end of onPlayerConnect, keyed by the joining player's method_5667() UUID. It either
 * syncs that player's existing settlement to them or sends them a NotInitializedPacket when the
 * server's ISettlementManager holds none for that UUID.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.packet.networking.Networking;
import com.galtara.minesettlements.packet.sync.NotInitializedPacket;
import com.galtara.minesettlements.settlement.sever.ISettlement;
import com.galtara.minesettlements.settlement.sever.ISettlementManager;

import java.util.UUID;

import net.minecraft.class_2535;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3324.class)
public class PlayersListMixin {
    @Inject(method = "onPlayerConnect", at = @At("TAIL"))
    public void sendSettlementDataToNewPlayer(class_2535 connection, class_3222 player, CallbackInfo ci) {
        UUID uuid = player.method_5667();
        ISettlementManager settlementManager = ISettlementManager.getFromServer(player.method_5682());
        // hasSettlement is checked first so getSettlement is called only for a UUID the manager
        // holds.
        if (settlementManager.hasSettlement(uuid)) {
            ISettlement settlement = settlementManager.getSettlement(uuid);
            settlement.syncWithPlayer(player);
        } else {
            // A player with no settlement gets a NotInitializedPacket instead of settlement data.
            Networking.send(player, new NotInitializedPacket());
        }
    }
}
