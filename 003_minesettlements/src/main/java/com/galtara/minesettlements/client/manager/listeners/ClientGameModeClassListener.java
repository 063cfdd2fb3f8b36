/*
 * Handles the game-mode hooks for the client. On entering or leaving Minesettlements.GAMEMODE it
 * runs a fixed set of client calls. While in that mode it takes over left clicks on blocks, item
 * use on blocks and entity attacks, turning them into settlement creation, civilian orders,
 * work-area placement or selection clicks. Each takeover ends the vanilla call through the Mixin
 * callback, and the handlers read the client manager's settlement, selection and work-area
 * managers.
 */
package com.galtara.minesettlements.client.manager.listeners;

import com.galtara.minesettlements.Minesettlements;
import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.client.renderer.hud.text.TextMessages;
import com.galtara.minesettlements.client.selection.SelectionManager;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.packet.CreateSettlementPacket;
import com.galtara.minesettlements.packet.civilians.CivilianWalkPacket;
import com.galtara.minesettlements.packet.civilians.SetCivilianNextTarget;
import com.galtara.minesettlements.packet.networking.ClientNetworking;
import com.galtara.minesettlements.settlement.client.ClientSettlement;
import com.galtara.minesettlements.utils.WorldUtils;
import com.google.common.collect.ImmutableList;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1934;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class ClientGameModeClassListener extends ClassListener implements IClientGameModeClassListener{

    public ClientGameModeClassListener(IClientManager clientManager, class_310 client) {
        super(clientManager, client);
    }

    /**
     * Runs the same setup as entering Minesettlements.GAMEMODE in changeGameMode, so the 90 and 45
     * values must stay in step there. Leaving it (method_28107 holds the previous mode) restores
     * the mouse and the hand as changeGameMode does.
     */
    @Override
    public void setOldGameMode(class_1934 gameMode) {
        if (gameMode == Minesettlements.GAMEMODE) {
            client.field_1729.method_1610();
            client.field_1724.method_36456(90);
            client.field_1724.method_36457(45);
            client.field_1773.method_35768(false);
        } else if (client.field_1761.method_28107() == Minesettlements.GAMEMODE) {
            client.field_1729.method_1612();
            client.field_1773.method_35768(true);
        }
    }

    /**
     * Only the mode being entered or left matters, so switching between two other modes does
     * nothing. The entering branch must match setOldGameMode's, including the 90 and 45 values.
     */
    @Override
    public void changeGameMode(class_1934 from, class_1934 to) {
        if (to == Minesettlements.GAMEMODE) {
            client.field_1729.method_1610();
            client.field_1724.method_36456(90);
            client.field_1724.method_36457(45);
            client.field_1773.method_35768(false);
        } else if (from == Minesettlements.GAMEMODE) {
            client.field_1729.method_1612();
            client.field_1773.method_35768(true);
        }
    }

    /**
     * Left-click branches are tried in a fixed priority, so only one action runs per click. In
     * other modes nothing happens and the vanilla break proceeds.
     */
    @Override
    public void startDestroyingBlock(class_2338 pos, class_2350 direction, class_1934 gameMode, CallbackInfoReturnable<Boolean> cir) {
        if (gameMode == Minesettlements.GAMEMODE) {
            SelectionManager selectionManager = clientManager.getSelectionManager();
            ClientSettlement clientSettlement = clientManager.getClientSettlement();
            // Without an initialized settlement, the first click founds one at the clicked
            // position and sends it with the player's method_5667 value.
            if (!clientSettlement.isInitialized()) {
                ClientNetworking.send(new CreateSettlementPacket(pos, client.field_1724.method_5667()));
                clientManager.createNewTextRenderer(TextMessages.CREATED);
            } else if (clientSettlement.isAnyCivilianSelected()) {
                // The target is pos when its block state can be replaced, otherwise
                // pos.method_10093(direction). The work-area click below uses the same rule.
                class_2680 state = client.field_1687.method_8320(pos);
                ClientNetworking.send(new CivilianWalkPacket(clientSettlement.getSelectedCivilians().stream().map(class_1297::method_5628).toList(),
                        WorldUtils.canBeReplaced(state) ? pos : pos.method_10093(direction)));
            } else if (clientManager.getWorkAreaManager().canPlace()){
                clientManager.getWorkAreaManager().click(WorldUtils.canBeReplaced(client.field_1687.method_8320(pos)) ? pos : pos.method_10093(direction));
            } else {
                // Reached only when a settlement exists, no civilian is selected and no work-area
                // placement is pending.
                selectionManager.click(SelectionManager.Click.LEFT, pos);
            }
            // setReturnValue also cancels the hooked method, so vanilla breaking never starts in
            // this mode.
            cir.setReturnValue(true);
        }
    }

    @Override
    public void useItemOn(class_746 localPlayer, class_638 clientLevel, class_3965 blockHitResult, class_1934 gameMode, CallbackInfoReturnable<class_1269> cir) {
        // Computed before the mode check, so getRightPos runs in every game mode even though only
        // this mode uses it.
        class_2338 buildingPos = WorldUtils.getRightPos(clientLevel, blockHitResult);
        if(gameMode == Minesettlements.GAMEMODE) {
            SelectionManager selectionManager = clientManager.getSelectionManager();
            // A right click while a work area can be placed aborts the placement instead of
            // selecting anything.
            if (clientManager.getWorkAreaManager().canPlace()) {
                clientManager.getWorkAreaManager().cancel();
            } else if (blockHitResult.method_17777() != null) {
                selectionManager.click(SelectionManager.Click.RIGHT, buildingPos);
            }
            // field_5812 is returned and the vanilla call is cancelled even when neither branch
            // ran.
            cir.setReturnValue(class_1269.field_5812);
        }
    }

    @Override
    public void attackEntity(class_1657 player, class_1297 attacked, class_1934 gameMode, CallbackInfo ci) {
        ClientSettlement clientSettlement = clientManager.getClientSettlement();
        // The Civilian test comes first, so a Civilian never reaches the class_1309 branch.
        if(attacked instanceof Civilian civilian) {
            if(gameMode == Minesettlements.GAMEMODE) {
                if(clientSettlement.isInitialized()) {
                    // Clicking one of the settlement's own civilians replaces the whole selection
                    // with just that one.
                    if(clientSettlement.containsCivilian(civilian)) {
                        clientSettlement.setSelectedCivilians(ImmutableList.of(civilian));
                    } else if(clientSettlement.isAnyCivilianSelected()) {
                        List<Civilian> civils = clientSettlement.getSelectedCivilians();
                        ClientNetworking.send(new SetCivilianNextTarget(civils.stream().map(class_1297::method_5628).toList(), civilian.method_5628()));
                    }
                }
                // In this mode any attack on a Civilian is cancelled, even before a settlement
                // exists.
                ci.cancel();
            }
        } else if(attacked instanceof class_1309 living) {
            // Other class_1309 targets are cancelled only when there is a selection to order;
            // otherwise the normal attack goes ahead.
            if(gameMode == Minesettlements.GAMEMODE && clientSettlement.isAnyCivilianSelected()) {
                List<Civilian> civils = clientSettlement.getSelectedCivilians();
                ClientNetworking.send(new SetCivilianNextTarget(civils.stream().map(class_1297::method_5628).toList(), living.method_5628()));
                ci.cancel();
            }
        }
    }
}
