/*
 * Checks that changes on the server side of a settlement reach the owner's client. It covers the
 * civilian count after a death, and the stock and craftable recipes after the last crafting table
 * is broken. Each test changes state through world commands, direct resource-manager calls or task
 * packets, then ticks the game. It then compares server state with the client managers' copies and
 * the "[hud]" output lines.
 */
package com.galtara.minesettlements.server;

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
import com.galtara.minesettlements.client.selection.AreaSelection;
import com.galtara.minesettlements.client.selection.FillBlocksSelection;
import com.galtara.minesettlements.packet.civilians.CreateTaskPacket;
import com.galtara.minesettlements.packet.networking.ClientNetworking;

import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;

/** What the settlement's managers tell the owner's client as the settlement changes. */
class SyncTest {
    @TempDir
    Path world;

    @Test
    void aCivilianKilledLowersTheCountOnTheHud() {
        TestGame game = new TestGame(world);
        game.input(Play.CREATE_SETTLEMENT);
        // A zombie is summoned beside the settlement and given 220 ticks. Exactly one civilian
        // must be removed, so the count drops from 4 to 3 on the server, the client and the HUD.
        List<String> out = game.input("summon zombie -4 4 -1.5", "tick 220");
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[world] remove") && line.contains("minesettlements:civilian")), out.toString());
        assertEquals(3, Play.settlement(game).civilians.size());
        assertEquals(3, Play.client(game).getCivilianCount());
        assertTrue(out.contains("[hud] 3"), out.toString());
    }

    @Test
    void theClientLearnsWhenTheLastCraftingTableIsBroken() {
        TestGame game = new TestGame(world);
        game.input(Play.CREATE_SETTLEMENT);
        // Stocks one field_8465 for the block to place, plus three field_8118 and two field_8600,
        // the ingredients the pickaxe check later needs.
        Play.settlement(game).getResourceManager().addItem(class_1802.field_8465, 1);
        Play.settlement(game).getResourceManager().addItem(class_1802.field_8118, 3);
        Play.settlement(game).getResourceManager().addItem(class_1802.field_8600, 2);
        class_2338 table = new class_2338(-6, 4, -2);
        // A one-block fill selection at -6 4 -2, so the civilians place that single block from the
        // stock.
        FillBlocksSelection fill = new FillBlocksSelection(table, class_2246.field_9980.method_9564());
        fill.selectSecondPos(table);
        ClientNetworking.send(new CreateTaskPacket(fill.createTask(game.game.client.field_1687)));
        game.input("tick 20");
        // Per its message, the pickaxe recipe is only returned once the client knows of a table,
        // so a non-null result shows the placement was synced within 20 ticks.
        assertTrue(Play.client(game).getClientCraftingManager().getCraftableRecipe(class_1802.field_8647) != null, "table known: a pickaxe is craftable");

        AreaSelection clear = new AreaSelection(table);
        clear.selectSecondPos(table);
        // Clearing the same single block removes the settlement's only table.
        ClientNetworking.send(new CreateTaskPacket(clear.createTask(game.game.client.field_1687)));
        game.input("tick 120");
        assertTrue(game.game.server.method_30002().method_8320(table).method_26215());
        assertFalse(Play.settlement(game).getCraftingManager().hasCraftingTables());
        // The server count is read first, and the client must match it exactly, whatever number
        // the broken table added.
        int tables = Play.settlement(game).getResourceManager().getItem(class_1802.field_8465).getCount();
        assertTrue(tables > 0, "the broken table went to the stock");
        assertEquals(tables, Play.client(game).getClientResourceManager().getItem(class_1802.field_8465).getCount(), "SyncItems");
        // With the table gone, the same lookup must now return null on the client.
        assertNull(Play.client(game).getClientCraftingManager().getCraftableRecipe(class_1802.field_8647), "no table: the pickaxe is not craftable");
    }
}
