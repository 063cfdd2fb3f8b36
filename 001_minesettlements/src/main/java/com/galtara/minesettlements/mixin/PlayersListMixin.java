/*
 * Runs at the tail of placeNewPlayer for each joining player. A player whose
 * field_13974.method_14257() is CIVILIAN_MODE is switched to GAMEMODE with method_7336. Then the
 * settlement keyed by the player's method_5667 UUID in the server's SettlementManager is synced to
 * them, or a NotInitializedPacket is sent when they have none.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.Minesettlements;
import com.galtara.minesettlements.packet.networking.Networking;
import com.galtara.minesettlements.packet.sync.NotInitializedPacket;
import com.galtara.minesettlements.settlement.Settlement;
import com.galtara.minesettlements.settlement.SettlementManager;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_2535;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3324.class)
public class PlayersListMixin {
    @Shadow
    @Final
    private List<class_3222> field_14351;

    @Inject(method = "placeNewPlayer", at = @At("TAIL"))
    public void sendSettlementDataToNewPlayer(class_2535 connection, class_3222 serverPlayer, CallbackInfo ci) {
        UUID uuid = serverPlayer.method_5667();
        SettlementManager settlementManager = SettlementManager.getFromServer(serverPlayer.method_5682());
        // The mode reset comes before the settlement check, so it applies whether or not the
        // player owns a settlement.
        if(serverPlayer.field_13974.method_14257() == Minesettlements.CIVILIAN_MODE)
            serverPlayer.method_7336(Minesettlements.GAMEMODE);
        // hasSettlement is checked first, so getSettlement is only called for a UUID that has an
        // entry.
        if(settlementManager.hasSettlement(uuid)) {
            Settlement settlement = settlementManager.getSettlement(uuid);
            settlement.syncWithPlayer(serverPlayer);
        } else {
            Networking.send(serverPlayer, new NotInitializedPacket());
        }
    }
}
