/*
 * Routes client input into the mod's settlement control while the mod's GAMEMODE is active.
 * Game-mode switches change class_310 state (field_1729, field_1724, field_1773) on entering and
 * leaving that mode. Left clicks, right clicks and attacks are intercepted only when the mode
 * matches and field_1719 equals field_1724. In that case they send packets through
 * ClientNetworking or pass the click to the work-area or selection manager, then cancel the hooked
 * call or set its return value.
 */
package com.galtara.minesettlements.client.manager.listeners.gamemode;

import com.galtara.minesettlements.Minesettlements;
import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.client.manager.listeners.ClassListener;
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

public class ClientGameModeClassListener extends ClassListener implements IClientGameModeClassListener {
    public ClientGameModeClassListener(IClientManager clientManager, class_310 client) {
        super(clientManager, client);
    }

    @Override
    public void setOldGameMode(class_1934 gameMode) {
        // Entering the mod's mode calls field_1729.method_1610, calls method_36456(90f) and
        // method_36457(45f) on field_1724, and passes false to field_1773.method_35768.
        if (gameMode == Minesettlements.GAMEMODE) {
            client.field_1729.method_1610();
            client.field_1724.method_36456(90f);
            client.field_1724.method_36457(45f);
            client.field_1773.method_35768(false);
        } else if (client.field_1761.method_28107() == Minesettlements.GAMEMODE) {
            client.field_1729.method_1612();
            client.field_1773.method_35768(true);
        }
    }

    @Override
    public void changeGameMode(class_1934 from, class_1934 to) {
        // Uses the same steps as setOldGameMode but decides from the explicit values. For example,
        // to == GAMEMODE runs the entry steps whatever from is, and from == GAMEMODE with any
        // other to runs the exit steps.
        if (to == Minesettlements.GAMEMODE) {
            client.field_1729.method_1610();
            client.field_1724.method_36456(90f);
            client.field_1724.method_36457(45f);
            client.field_1773.method_35768(false);
        } else if (from == Minesettlements.GAMEMODE) {
            client.field_1729.method_1612();
            client.field_1773.method_35768(true);
        }
    }

    @Override
    public void startDestroyingBlock(class_2338 pos, class_2350 direction, class_1934 gameMode, CallbackInfoReturnable<Boolean> cir) {
        // Exactly one branch runs, tried in order: create a settlement if none is initialized,
        // else move the selected civilians, else place a work area, else pass a left click to the
        // selection manager. If field_1719 differs from field_1724, the hook is left alone even in
        // the mod's mode.
        if (gameMode == Minesettlements.GAMEMODE && client.field_1719.equals(client.field_1724)) {
            SelectionManager selectionManager = clientManager.getSelectionManager();
            ClientSettlement clientSettlement = clientManager.getClientSettlement();
            if (!clientSettlement.isInitialized()) {
                // With an uninitialized settlement, a left click sends the clicked position and
                // the method_5667 value of field_1724 to create the settlement.
                ClientNetworking.send(new CreateSettlementPacket(pos, client.field_1724.method_5667()));
                clientManager.createNewTextRenderer(TextMessages.CREATED);
            } else if (clientSettlement.isAnyCivilianSelected()) {
                class_2680 state = client.field_1687.method_8320(pos);
                // Each selected civilian is sent by its method_5628 value. The target is the
                // clicked position when WorldUtils.canBeReplaced accepts its block state;
                // otherwise it is pos.method_10093(direction).
                ClientNetworking.send(new CivilianWalkPacket(clientSettlement.getSelectedCivilians().stream()
                        .map(class_1297::method_5628).toList(), WorldUtils.canBeReplaced(state) ? pos : pos.method_10093(direction)));
            } else if (clientManager.getWorkAreaManager().canPlace())
                clientManager.getWorkAreaManager().click(WorldUtils.canBeReplaced(client.field_1687.method_8320(pos)) ? pos : pos.method_10093(direction));
            else selectionManager.click(SelectionManager.Click.LEFT, pos);
            // Setting the return value ends the hooked call with true after whichever branch ran,
            // so the default block handling is skipped.
            cir.setReturnValue(true);
        }
    }

    @Override
    public void useItemOn(class_746 player, class_638 world, class_3965 blockHitResult, class_1934 gameMode, CallbackInfoReturnable<class_1269> cir) {
        // buildingPos is computed before the mode check, so WorldUtils.getRightPos runs on every
        // call, including calls that pass through.
        class_2338 buildingPos = WorldUtils.getRightPos(world, blockHitResult);
        if (gameMode == Minesettlements.GAMEMODE && client.field_1719.equals(client.field_1724)) {
            SelectionManager selectionManager = clientManager.getSelectionManager();
            // While placement is possible, a right click cancels it. Otherwise a hit with a
            // non-null block position goes to the selection manager, using buildingPos rather than
            // the raw hit position.
            if (clientManager.getWorkAreaManager().canPlace())
                clientManager.getWorkAreaManager().cancel();
            else if (blockHitResult.method_17777() != null)
                selectionManager.click(SelectionManager.Click.RIGHT, buildingPos);
            // Returns field_5812 in both cases, so the default item use is skipped.
            cir.setReturnValue(class_1269.field_5812);
        }
    }

    @Override
    public void attackEntity(class_1657 player, class_1297 attacked, class_1934 mode, CallbackInfo ci) {
        ClientSettlement clientSettlement = clientManager.getClientSettlement();
        if (mode == Minesettlements.GAMEMODE && client.field_1719.equals(client.field_1724)) {
            // Hitting a Civilian always cancels the attack in this mode, whether or not anything
            // was sent.
            if (attacked instanceof Civilian civilian) {
                // The else belongs to containsCivilian. A civilian of this settlement becomes the
                // only selection, and a foreign one becomes the next target of any current
                // selection. With no initialized settlement, nothing changes.
                if (clientSettlement.isInitialized())
                    if (clientSettlement.containsCivilian(civilian))
                        clientSettlement.setSelectedCivilians(ImmutableList.of(civilian));
                    else if (clientSettlement.isAnyCivilianSelected()) {
                        List<Civilian> civils = clientSettlement.getSelectedCivilians();
                        ClientNetworking.send(new SetCivilianNextTarget(civils.stream()
                                .map(class_1297::method_5628).toList(), civilian.method_5628()));
                    }
                ci.cancel();
            } else if (attacked instanceof class_1309 living) {
                // Other class_1309 entities are intercepted only while civilians are selected;
                // otherwise, and for entities that are not class_1309, the attack goes ahead.
                if (clientSettlement.isAnyCivilianSelected()) {
                    List<Civilian> civils = clientSettlement.getSelectedCivilians();
                    ClientNetworking.send(new SetCivilianNextTarget(civils.stream()
                            .map(class_1297::method_5628).toList(), living.method_5628()));
                    ci.cancel();
                }
            }
        }
    }
}
