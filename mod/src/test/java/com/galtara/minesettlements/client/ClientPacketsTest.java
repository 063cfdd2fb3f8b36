/*
 * Tests what the server's sync packets do on the client, and what leaving and rejoining the world
 * do. Killing a civilian on the server lowers the HUD count. A crafting-table flag sent straight
 * to the player adds tool recipes to the settlement inventory. Leaving through the pause menu
 * empties the client's settlement data, task outlines and request boxes, and joining again syncs
 * the settlement back. Packets go through Networking.send to the first player in the server's
 * list, and the ticks that follow let them arrive before the printed lines are checked.
 */
package com.galtara.minesettlements.client;

import static com.galtara.minesettlements.Play.manager;
import static com.galtara.minesettlements.Play.shows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.galtara.minesettlements.Play;
import com.galtara.minesettlements.TestGame;
import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.packet.SendRequestPacket;
import com.galtara.minesettlements.packet.networking.Networking;
import com.galtara.minesettlements.packet.sync.SyncCraftingTablesPacket;

import net.minecraft.class_1297;
import net.minecraft.class_1802;

/** What the server's sync packets do on the client, and what leaving and joining the world again do. */
class ClientPacketsTest {
    @TempDir
    Path world;

    @Test
    void theSyncPacketsKeepTheCountAndTheCraftingTableFlag() {
        TestGame game = Play.settled(world);
        assertTrue(manager(game).getClientSettlement().isInitialized());
        for (class_1297 entity : game.game.server.method_30002().method_18112()) {
            if (entity instanceof Civilian civilian) {
                // Kills the first civilian found in the server's world; one is enough to take the
                // count from 4 to 3.
                civilian.method_5768();
                break;
            }
        }
        // Two ticks let the server notice the loss and send the new count.
        List<String> out = game.input("tick 2");
        assertTrue(out.contains("[hud] 3"), "SyncCivilianCountPacket: " + out);

        Play.stock(game, class_1802.field_8118, 3);
        Play.stock(game, class_1802.field_8600, 2);
        out = game.input("tick 1", "key E");
        // Even with the two stocked items, no wooden pickaxe is listed, because the client has not
        // been told of a crafting table.
        assertFalse(shows(out, "[items] ") && out.stream().anyMatch(line -> line.contains("wooden_pickaxe")), "tools need a crafting table: " + out);
        // The flag is sent from the server straight to the player's connection, with no table
        // placed in the world.
        Networking.send(game.game.server.method_3760().method_14571().get(0), new SyncCraftingTablesPacket(true));
        // ESC closes the open inventory, so that E opens a fresh one built with the flag set.
        out = game.input("key ESCAPE", "key E");
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[items] ") && line.contains("minecraft:wooden_pickaxe")), out.toString());
    }

    @Test
    void leavingTheWorldClearsTheClientsSettlementData() {
        TestGame game = Play.settled(world);
        // Uses the Clear tool of the Selection menu on two blocks, which leaves one task whose
        // outline the task render manager holds.
        game.input(Play.SELECTION_BUTTON, "click left", Play.CLEAR_BUTTON, "click left", "cursor 250 360", "click left", "cursor 100 420", "click left");
        Networking.send(game.game.server.method_3760().method_14571().get(0), new SendRequestPacket("Need food"));
        IClientManager manager = manager(game);
        assertEquals(1, manager.getTaskRenderManager().getMap().size());
        assertEquals(3, manager.getHud().getSubHudRenderers().size(), "civilian panel, hotbar, one request box");
        // Over the pause screen, 426 380 is the button that leaves the world; the printed lines
        // show the screen closing and the world being removed.
        List<String> out = game.input("key ESCAPE", "cursor 426 380", "click left");
        assertTrue(out.contains("[screen] closed") && shows(out, "[world] remove"), out.toString());
        assertFalse(manager.getClientSettlement().isInitialized());
        assertNull(manager.getTextMessageRenderer());
        assertTrue(manager.getTaskRenderManager().getMap().isEmpty());
        assertEquals(2, manager.getHud().getSubHudRenderers().size(), "no request box left");
        // The hand, hidden while in the mode, is drawn again after leaving.
        assertTrue(game.game.client.field_1773.rendersHand());
    }

    @Test
    void joiningAgainSyncsTheSettlementAndBuildsTheRecipeTableFromTheSyncedRecipes() {
        TestGame game = Play.settled(world);
        game.input("key ESCAPE", "cursor 426 380", "click left");
        // After joining, the mode is entered again, and two ticks let the settlement sync so that
        // the count reads 4 once more.
        List<String> out = game.input("join", "gamemode settlements", "tick 2");
        assertTrue(out.contains("[hud] 4") && manager(game).getClientSettlement().isInitialized(), out.toString());
        Play.stock(game, class_1802.field_8583, 1);
        out = game.input("tick 1", "key E");
        // Oak planks are offered from the one stocked item and marked "+", so the client built its
        // recipe table from what it received on joining.
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[items] ") && line.contains("minecraft:oak_planks")) && out.contains("[hud] +"), out.toString());
    }
}
