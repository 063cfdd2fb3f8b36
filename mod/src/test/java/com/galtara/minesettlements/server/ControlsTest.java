/*
 * Checks that break and place tasks run on the server: world blocks change, the settlement's stock
 * pays for placed blocks and receives broken ones, and tools come from the stock or from a craft.
 * Each test creates a settlement, sets its resource manager directly, starts a task with Play's
 * input helpers or with sendFill, then ticks and asserts on block states, stock counts, the task
 * map and HUD messages. The local shows helper matches only "[hud]" lines, so it is stricter than
 * Play.shows.
 */
package com.galtara.minesettlements.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.galtara.minesettlements.Play;
import com.galtara.minesettlements.TestGame;
import com.galtara.minesettlements.client.selection.FillBlocksSelection;
import com.galtara.minesettlements.packet.civilians.CreateTaskPacket;
import com.galtara.minesettlements.packet.networking.ClientNetworking;
import com.galtara.minesettlements.settlement.managers.resourcemanager.server.IServerResourceManager;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

/** The break and place controls: the world and the settlement's stock change, tools come from the stock, a craft or a request. */
class ControlsTest {
    @TempDir
    Path world;

    private static boolean shows(List<String> out, String text) {
        // A line counts only if it starts with "[hud]" and contains the text anywhere after that.
        return out.stream().anyMatch(line -> line.startsWith("[hud]") && line.contains(text));
    }

    /** What the Fill tool sends once the player picked the block and the area. */
    private static void sendFill(TestGame game, class_2248 block, class_2338 from, class_2338 to) {
        // The selection takes the first corner and the block state; the second corner closes the
        // area before the task is built from the client world.
        FillBlocksSelection selection = new FillBlocksSelection(from, block.method_9564());
        selection.selectSecondPos(to);
        ClientNetworking.send(new CreateTaskPacket(selection.createTask(game.game.client.field_1687)));
    }

    @Test
    void fillingPlacesBlocksFromTheStock() {
        TestGame game = new TestGame(world);
        game.input(Play.CREATE_SETTLEMENT);
        IServerResourceManager stock = Play.settlement(game).getResourceManager();
        // Two bricks, exactly enough for the two-block area below.
        stock.addItem(class_1802.field_20390, 2);
        // bricks on the grass at -8 3 -2 and -8 3 -3, within reach of two civilians
        game.input(Play.fill("cursor 490 230", "cursor 522 230"));
        List<String> out = game.input("tick 20");
        assertTrue(out.contains("[world] block -8 4 -2 minecraft:air -> minecraft:bricks"), out.toString());
        assertTrue(out.contains("[world] block -8 4 -3 minecraft:air -> minecraft:bricks"), out.toString());
        // The stock drops from 2 to 0, one brick for each placed block.
        assertEquals(0, stock.getItem(class_1802.field_20390).getCount());
        // The server's task map is empty once both blocks are placed.
        assertTrue(Play.settlement(game).getTaskManager().getMap().isEmpty(), "finished");
    }

    @Test
    void fillingAWalkAwayPlacesTheWholeArea() {
        TestGame game = new TestGame(world);
        game.input(Play.CREATE_SETTLEMENT);
        // Six grass blocks for the 3 by 2 area.
        Play.stock(game, class_1802.field_8270, 6);
        // grass on the grass from -18 3 -14 to -16 3 -15: the civilians walk there, then reach each block
        game.input(Play.fill("cursor 700 100", "cursor 740 120"));
        List<String> out = game.input("tick 600");
        // x runs -18 to -16 and z runs -15 to -14, which gives 3 × 2 = 6 placements, each at y 4
        // on top of the grass.
        for (int x = -18; x <= -16; x++) {
            for (int z = -15; z <= -14; z++) {
                assertTrue(out.contains("[world] block " + x + " 4 " + z + " minecraft:air -> minecraft:grass_block"), out.toString());
            }
        }
        assertTrue(Play.settlement(game).getTaskManager().getMap().isEmpty(), "finished");
    }

    @Test
    void fillingAsksForTheBlockWhenTheStockRunsOut() {
        TestGame game = new TestGame(world);
        game.input(Play.CREATE_SETTLEMENT);
        // One brick for a two-block area: one spot gets filled and the other waits.
        Play.settlement(game).getResourceManager().addItem(class_1802.field_20390, 1);
        game.input(Play.fill("cursor 490 230", "cursor 522 230"));
        List<String> out = game.input("tick 20");
        class_3218 world = game.game.server.method_30002();
        // The single brick went to -8 4 -3, while -8 4 -2 stays air and the HUD reports the
        // shortage.
        assertTrue(world.method_8320(new class_2338(-8, 4, -3)).method_27852(class_2246.field_10104));
        assertTrue(world.method_8320(new class_2338(-8, 4, -2)).method_26215());
        assertTrue(shows(out, "Not enough"), out.toString());
    }

    @Test
    void breakingAToolBlockWaitsForAToolFromTheStock() {
        TestGame game = new TestGame(world);
        game.input(Play.CREATE_SETTLEMENT);
        class_3218 world = game.game.server.method_30002();
        class_2338 bricks = new class_2338(-7, 3, -5);
        // The bricks are set straight into the server world, so they exist before any civilian
        // task starts.
        world.method_8501(bricks, class_2246.field_10104.method_9564());
        // the bricks at -7 3 -5, clicked to start and to confirm the area
        game.input(Play.select(Play.CLEAR_BUTTON, "cursor 594 254", "cursor 594 254"));
        List<String> out = game.input("tick 120");
        // After 120 ticks without a pickaxe in stock, the bricks are still standing.
        assertTrue(world.method_8320(bricks).method_27852(class_2246.field_10104), "no pickaxe, no break");
        assertTrue(shows(out, "No pickaxes"), out.toString());

        IServerResourceManager stock = Play.settlement(game).getResourceManager();
        // With one pickaxe stocked, the next 120 ticks are enough to break the bricks.
        stock.addItem(class_1802.field_8647, 1);
        game.input("tick 120");
        assertTrue(world.method_8320(bricks).method_26215());
        // The broken brick lands in the stock, and the borrowed pickaxe is returned, so its count
        // is still 1.
        assertEquals(1, stock.getItem(class_1802.field_20390).getCount());
        assertEquals(1, stock.getItem(class_1802.field_8647).getCount(), "the pickaxe went back to the stock");
    }

    @Test
    void aMissingToolIsCraftedAtTheSettlementsCraftingTable() {
        TestGame game = new TestGame(world);
        game.input(Play.CREATE_SETTLEMENT);
        IServerResourceManager stock = Play.settlement(game).getResourceManager();
        stock.addItem(class_1802.field_8465, 1);
        // Three and two of the two ingredients; the craft below uses up both amounts exactly.
        stock.addItem(class_1802.field_8118, 3);
        stock.addItem(class_1802.field_8600, 2);
        // This single-block fill at (-6, 4, -2) places the block that the crafting manager then
        // counts as the settlement's table.
        sendFill(game, class_2246.field_9980, new class_2338(-6, 4, -2), new class_2338(-6, 4, -2));
        game.input("tick 20");
        assertTrue(Play.settlement(game).getCraftingManager().hasCraftingTables());
        // the client knows of the table (SyncCraftingTablesPacket) and the stock (SyncItems): the pickaxe is craftable
        assertTrue(Play.client(game).getClientCraftingManager().getCraftableRecipe(class_1802.field_8647) != null);

        class_3218 world = game.game.server.method_30002();
        class_2338 bricks = new class_2338(-7, 3, -5);
        world.method_8501(bricks, class_2246.field_10104.method_9564());
        game.input(Play.select(Play.CLEAR_BUTTON, "cursor 594 254", "cursor 594 254"));
        game.input("tick 300");
        assertTrue(world.method_8320(bricks).method_26215());
        // Both ingredients are at 0 after the craft.
        for (class_1792 used : List.of(class_1802.field_8118, class_1802.field_8600)) assertEquals(0, stock.getItem(used).getCount());
        // One crafted pickaxe, back in the stock after the break.
        assertEquals(1, stock.getItem(class_1802.field_8647).getCount());
        assertEquals(1, stock.getItem(class_1802.field_20390).getCount());
    }
}
