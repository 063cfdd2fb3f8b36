/*
 * Lets a player enter or leave one of their own civilians. Entering moves the player onto the
 * civilian, copies the civilian's values onto the player, installs a CivilianInterface, switches
 * to CIVILIAN_MODE and moves the civilian by 100.0 on its second coordinate. Leaving reverses
 * this: the civilian is placed where the player now stands, and the player switches back to
 * GAMEMODE. The settlement tracks the swap with addFakeCivilian and onCivilianRemoved on entry,
 * then removeFakeCivilian and loadCivilian on exit. ServerPlayerMixin repeats the exit steps when
 * the player dies while inside.
 */
package com.galtara.minesettlements.packet;

import com.galtara.minesettlements.Minesettlements;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.interfaces.MinesettlementsServerPlayer;
import com.galtara.minesettlements.packet.networking.ServerPacket;
import com.galtara.minesettlements.renderer.CivilianInterface;
import com.galtara.minesettlements.settlement.Settlement;
import com.galtara.minesettlements.settlement.SettlementManager;

import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

public class FakeCivilianPacket implements ServerPacket {
    private final int id;
    private final boolean entering;

    public FakeCivilianPacket(int id, boolean entering) {
        this.id = id;
        this.entering = entering;
    }

    public static FakeCivilianPacket fromBytes(class_2540 buf) {
        return new FakeCivilianPacket(buf.method_10816(), buf.readBoolean());
    }

    @Override
    public void toBytes(class_2540 buf) {
        buf.method_10804(id);
        buf.writeBoolean(entering);
    }

    @Override
    public void handle(MinecraftServer server, class_3222 player) {
        // Only one of the player's own civilians is entered or left
        if (!(player.method_14220().method_8469(id) instanceof Civilian civilian) || !player.method_5667().equals(civilian.getSettlementId())) return;
        SettlementManager settlementManager =
                SettlementManager.getFromServer(server);
        Settlement settlement = settlementManager.getSettlement(player.method_5667());
        // Without a settlement nothing changes, even though the civilian check passed.
        if (settlement == null) {
            return;
        }
        if (entering) {
            // The player's position, field_23716 attribute base, method_6033 value, rotations and
            // slot 0 item all come from the civilian, so the player starts from the civilian's
            // values.
            player.method_5859(civilian.method_23317(), civilian.method_23318(), civilian.method_23321());
            player.method_22862();
            player.method_5996(class_5134.field_23716).method_6192(civilian.method_6063());
            player.method_6033(civilian.method_6032());
            player.method_36457(civilian.method_36455());
            player.method_36456(civilian.method_36454());
            player.method_5847(civilian.method_5791());
            player.method_31548().method_5447(0, civilian.getItemInHand());
            // Set to 0, the same index that was written just above.
            player.method_31548().field_7545 = 0;
            player.method_7344().method_7580(20);
        }
        ((MinesettlementsServerPlayer)player).setCivilianInterface(entering ? new CivilianInterface(civilian) :
                null);
        // The interface and mode are set between the two branches, so they switch in both
        // directions. For example, entering=false installs null and GAMEMODE.
        player.method_7336(entering ? Minesettlements.CIVILIAN_MODE : Minesettlements.GAMEMODE);
        if (entering) {
            civilian.method_5977(true);
            civilian.method_5684(true);
            // The civilian stays in the level, moved from, say, 64 to 164 on the second
            // coordinate. The leaving branch looks it up by the same id, so it must still be
            // present.
            civilian.method_5859(
                    civilian.method_23317(),
                    civilian.method_23318() + 100.0,
                    civilian.method_23321()
            );
            settlement.addFakeCivilian(player);
            settlement.onCivilianRemoved(civilian);
        } else {
            civilian.method_5977(false);
            civilian.method_5684(false);
            // On leaving, the civilian goes to the player's current position, not the spot where
            // it was parked, and takes the player's method_6032 value.
            civilian.method_33574(player.method_19538());
            civilian.method_6033(player.method_6032());
            civilian.method_36457(player.method_36455());
            civilian.method_36456(player.method_36454());
            civilian.method_5847(player.method_5791());
            settlement.removeFakeCivilian(player);
            // The id is restored before loadCivilian, the same order the death hook uses.
            civilian.setSettlementId(player.method_5667());
            settlement.loadCivilian(civilian);
            player.method_31548().method_5448();
        }
    }
}
