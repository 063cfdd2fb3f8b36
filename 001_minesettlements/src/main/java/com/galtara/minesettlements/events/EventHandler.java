/*
 * Wires server-side lifecycle hooks. Every server tick advances each settlement held by the
 * server's SettlementManager. When the server begins stopping, each player in CIVILIAN_MODE gets
 * their game mode restored and their controlled civilian returned to their settlement.
 */
package com.galtara.minesettlements.events;

import com.galtara.minesettlements.Minesettlements;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.interfaces.MinesettlementsServerPlayer;
import com.galtara.minesettlements.settlement.Settlement;
import com.galtara.minesettlements.settlement.SettlementManager;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class EventHandler {
    public static void init() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            SettlementManager.getFromServer(server).getSettlements().values().forEach(Settlement::tick);
        });
        // Hand controlled civilians back to their settlements before the server stops
        ServerLifecycleEvents.SERVER_STOPPING.register(
                server -> server.method_3760().method_14571().forEach(player -> {
                    if (player.field_13974.method_14257() == Minesettlements.CIVILIAN_MODE) {
                        Civilian civilian = ((MinesettlementsServerPlayer) player).getCivilianInterface()
                                .getClientCivilian();
                        // The return only skips this player; the forEach goes on with the rest.
                        if (civilian == null) return;
                        player.method_7336(Minesettlements.GAMEMODE);
                        SettlementManager settlementManager = SettlementManager.getFromServer(server);
                        // Settlements are looked up by the player's UUID, the same id written to
                        // the civilian at setSettlementId below.
                        Settlement settlement = settlementManager.getSettlement(player.method_5667());
                        civilian.method_5684(false);
                        civilian.method_5648(false);
                        civilian.method_5977(false);
                        // Copies state read from the player onto the civilian, so it reappears
                        // where the player left off.
                        civilian.method_33574(player.method_19538());
                        civilian.method_6033(player.method_6032());
                        civilian.method_36457(player.method_36455());
                        civilian.method_36456(player.method_36454());
                        civilian.method_5847(player.method_5791());
                        // The player's fake civilian is removed before the real one is loaded
                        // back, and the interface is cleared first so the player no longer refers
                        // to it.
                        settlement.removeFakeCivilian(player);
                        civilian.setSettlementId(player.method_5667());
                        ((MinesettlementsServerPlayer) player).setCivilianInterface(null);
                        settlement.loadCivilian(civilian);
                        player.method_31548().method_5448();
                    }
                }));
    }
}
