/*
 * Adds a CivilianInterface slot to each class_3222. When such a player dies in CIVILIAN_MODE,
 * control of the embodied civilian goes back to the settlement before death proceeds.
 * FakeCivilianPacket sets the slot when a player enters a civilian and clears it on leaving; this
 * death hook also clears it, and ServerPlaceCivilianBlockPacket reads it. The death hook follows
 * the leaving branch of FakeCivilianPacket: it restores GAMEMODE, copies the player's position,
 * method_6032 value and rotations onto the civilian, and reloads it into the player's settlement.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.Minesettlements;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.interfaces.MinesettlementsServerPlayer;
import com.galtara.minesettlements.renderer.CivilianInterface;
import com.galtara.minesettlements.settlement.Settlement;
import com.galtara.minesettlements.settlement.SettlementManager;

import net.minecraft.class_1282;
import net.minecraft.class_1934;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class ServerPlayerMixin implements MinesettlementsServerPlayer {
    @Shadow @Final public class_3225 field_13974;
    @Shadow @Final public MinecraftServer field_13995;
    /**
     * Non-null only while the player controls a civilian. The die hook relies on it being set
     * whenever the mode is CIVILIAN_MODE.
     */
    private CivilianInterface civilianInterface;

    @Shadow public abstract boolean method_7336(class_1934 gameMode);

    @Override
    public void setCivilianInterface(CivilianInterface civilianInterface) {
        this.civilianInterface = civilianInterface;
    }

    @Override
    public CivilianInterface getCivilianInterface() {
        return civilianInterface;
    }

    @Inject(method = "die", at = @At("HEAD"))
    public void die(class_1282 source, CallbackInfo ci){
        if (field_13974.method_14257() == Minesettlements.CIVILIAN_MODE) {
            // The civilian is read here, before the interface is cleared further down. After that
            // call, getCivilianInterface returns null.
            Civilian civilian = civilianInterface.getClientCivilian();
            // Switching back to GAMEMODE first means the mode check above stops matching for this
            // player until a civilian is entered again.
            method_7336(Minesettlements.GAMEMODE);
            class_3222 player = (class_3222) (Object) this;
            SettlementManager settlementManager = SettlementManager.getFromServer(field_13995);
            Settlement settlement = settlementManager.getSettlement(player.method_5667());
            // Sets flags on the civilian to false, including method_5977 and method_5684, which
            // were set to true when the player entered it.
            civilian.method_5684(false);
            civilian.method_5648(false);
            civilian.method_5977(false);
            // The civilian takes the player's place at the moment of death. For example, a player
            // at x 10, y 70 leaves the civilian standing at x 10, y 70 with the player's current
            // method_6032 value.
            civilian.method_33574(player.method_19538());
            civilian.method_6033(player.method_6032());
            civilian.method_36457(player.method_36455());
            civilian.method_36456(player.method_36454());
            civilian.method_5847(player.method_5791());
            // The fake entry is removed and the owner id restored before loadCivilian, so the
            // settlement reloads the civilian under this player's id.
            settlement.removeFakeCivilian(player);
            civilian.setSettlementId(player.method_5667());
            ((MinesettlementsServerPlayer)player).setCivilianInterface(null);
            // loadCivilian runs after the interface is cleared, and method_5448 is then called on
            // the player's method_31548, as in the leaving branch of FakeCivilianPacket.
            settlement.loadCivilian(civilian);
            ((class_3222) (Object) this).method_31548().method_5448();
        }
    }
}
