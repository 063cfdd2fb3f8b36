/*
 * Follows each task type from creation to completion on the server: clearing an area, laying a
 * path, cutting a tree and crafting, plus how idle civilians are assigned to a task. Tasks are
 * created either by scripted HUD clicks through Play.select or by sending a CreateTaskPacket
 * directly. The game is then ticked long enough for the civilians to finish. Checks read the world
 * blocks, the settlement stock, the client's synced stock, and the task maps on both sides, which
 * must end up empty.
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
import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.client.selection.AreaSelection;
import com.galtara.minesettlements.constants.registry.RegistryItems;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.entities.ai.tasks.ITask;
import com.galtara.minesettlements.entities.ai.tasks.crafting.CraftTask;
import com.galtara.minesettlements.packet.civilians.CreateTaskPacket;
import com.galtara.minesettlements.packet.networking.ClientNetworking;
import com.galtara.minesettlements.settlement.sever.Settlement;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

/** Each task type from the player's selection to its end on the server. */
class TasksTest {
    /**
     * A fresh directory for each test's world save.
     */
    @TempDir
    Path world;

    /**
     * Count of one item in the settlement's stock, read from the server side.
     */
    private static int stock(Settlement settlement, class_1792 item) {
        return settlement.getResourceManager().getItem(item).getCount();
    }

    /** The task left the settlement and its outline left the client (TaskFinishedPacket). */
    private static void assertFinished(TestGame game) {
        assertTrue(Play.settlement(game).getTaskManager().getMap().isEmpty());
        assertTrue(IClientManager.getClientManager(game.game.client).getTaskRenderManager().getMap().isEmpty());
    }

    @Test
    void clearAreaBreaksEveryBlockIntoTheStock() {
        TestGame game = new TestGame(world);
        game.input(Play.CREATE_SETTLEMENT);
        // grass -8 3 -5 to grass -7 3 -6
        List<String> out = game.input(Play.select(Play.CLEAR_BUTTON, "cursor 582 230", "cursor 626 254"));
        // out is replaced so it holds only the lines from the 200 ticks of work, where the block
        // changes are logged.
        out = game.input("tick 200");
        class_3218 world = game.game.server.method_30002();
        // The four blocks of the 2 by 2 selection: x -8 to -7 and z -5 to -6, all at y 3.
        for (class_2338 pos : List.of(new class_2338(-8, 3, -5), new class_2338(-8, 3, -6), new class_2338(-7, 3, -5), new class_2338(-7, 3, -6))) {
            assertTrue(world.method_8320(pos).method_26215(), pos.toString());
        }
        assertTrue(out.contains("[world] block -8 3 -5 minecraft:grass_block -> minecraft:air"), out.toString());
        // Each of the four broken blocks adds one field_8270 to the stock, and the client's copy
        // must show the same 4.
        assertEquals(4, stock(Play.settlement(game), class_1802.field_8270));
        assertEquals(4, Play.client(game).getClientResourceManager().getItem(class_1802.field_8270).getCount(), "SyncItems");
        assertFinished(game);
    }

    @Test
    void clearingOnlyAirIsReadAndFinishes() {
        TestGame game = new TestGame(world);
        game.input(Play.CREATE_SETTLEMENT);
        // One layer higher, at y 6, the selection holds only air. With nothing to break, the task
        // must still be removed from both maps within five ticks.
        AreaSelection air = new AreaSelection(new class_2338(-8, 6, -5));
        air.selectSecondPos(new class_2338(-7, 6, -6));
        ClientNetworking.send(new CreateTaskPacket(air.createTask(game.game.client.field_1687)));
        game.input("tick 5");
        assertFinished(game);
    }

    @Test
    void eachTickATaskTakesOneIdleCivilianUpToItsCap() {
        TestGame game = new TestGame(world);
        game.input(Play.CREATE_SETTLEMENT);
        game.input(Play.select(Play.CLEAR_BUTTON, "cursor 582 230", "cursor 626 254"));
        // The map holds only the task just selected.
        ITask<?> task = Play.settlement(game).getTaskManager().getMap().values().iterator().next();
        game.input("tick 1");
        // After one tick, one civilian has joined the task.
        assertEquals(1, task.getCivilians().size());
        game.input("tick 3");
        // After three more ticks (four in total), three have joined while the fourth stays idle.
        // So a task takes at most one civilian per tick and holds no more than three.
        assertEquals(3, task.getCivilians().size());
        assertEquals(1, Play.settlement(game).civilians.stream().filter(Civilian::isIdle).count());
    }

    @Test
    void createPathBreaksThenLaysDirtPath() {
        TestGame game = new TestGame(world);
        game.input(Play.CREATE_SETTLEMENT);
        // Three field_8519 are stocked for a path three blocks long, x -8 to -6 at y 3 and z 2.
        Play.settlement(game).getResourceManager().addItem(class_1802.field_8519, 3);
        // grass -6 3 2 to grass -8 3 2
        game.input(Play.select(Play.PATH_BUTTON, "cursor 354 278", "cursor 366 230"));
        List<String> out = game.input("tick 300");
        for (int x = -8; x <= -6; x++) {
            assertTrue(game.game.server.method_30002().method_8320(new class_2338(x, 3, 2)).method_27852(class_2246.field_10194), "path at " + x);
        }
        assertTrue(out.contains("[world] block -7 3 2 minecraft:air -> minecraft:dirt_path"), out.toString());
        // The three grass blocks broken before the path is laid add three field_8270 to the stock.
        assertEquals(3, stock(Play.settlement(game), class_1802.field_8270));
        assertFinished(game);
    }

    @Test
    void cutDownTreeBreaksItsLogsIntoTheStock() {
        TestGame game = new TestGame(world);
        game.input(Play.CREATE_SETTLEMENT);
        // the oak log at -7 4 6, clicked twice (select, confirm)
        game.input(Play.select(Play.TREE_BUTTON, "cursor 234 254", "cursor 234 254"));
        game.input("tick 300");
        // The trunk is four logs high, y 4 to 7, and all four end up in the stock as field_8583.
        for (int y = 4; y <= 7; y++) {
            assertTrue(game.game.server.method_30002().method_8320(new class_2338(-7, y, 6)).method_26215(), "log at " + y);
        }
        assertEquals(4, stock(Play.settlement(game), class_1802.field_8583));
        assertFinished(game);
    }

    @Test
    void craftTurnsIngredientsIntoTheResult() {
        TestGame game = new TestGame(world);
        game.input(Play.CREATE_SETTLEMENT);
        Settlement settlement = Play.settlement(game);
        settlement.getResourceManager().addItem(class_1802.field_8583, 1);
        // the settlement inventory lists the log and what it can craft ("+"); clicking the planks sends the craft task
        List<String> out = game.input("tick 1", "key E");
        // The first "[items] " line lists the stacks after its 8-character prefix, separated by ",
        // ". The planks' index in that list selects the slot to click.
        List<String> stacks = List.of(out.stream().filter(line -> line.startsWith("[items] ")).findFirst().orElseThrow().substring(8).split(", "));
        // Slots start at x 266 and are 36 pixels apart on the row at y 156. For example, index 2
        // is clicked at 266 + 72 = 338.
        game.input("cursor " + (266 + 36 * stacks.indexOf("minecraft:oak_planks")) + " 156", "click left", "tick 60");
        // The one log is used up, and the craft gives four planks.
        assertEquals(0, stock(settlement, class_1802.field_8583));
        assertEquals(4, stock(settlement, class_1802.field_8118));
    }

    @Test
    void craftUsesTheIngredientItCraftedFirst() {
        TestGame game = new TestGame(world);
        game.input(Play.CREATE_SETTLEMENT);
        Settlement settlement = Play.settlement(game);
        settlement.getResourceManager().addItem(class_1802.field_8583, 1);
        // sticks take 2 planks, which are crafted from the log first
        ClientNetworking.send(new CreateTaskPacket(new CraftTask(game.game.client.field_1687, RegistryItems.byItem(class_1802.field_8600).get(0))));
        game.input("tick 200");
        // The log first becomes four planks; two of them go into the stick recipe, leaving two
        // planks and four sticks.
        assertEquals(0, stock(settlement, class_1802.field_8583));
        assertEquals(2, stock(settlement, class_1802.field_8118));
        assertEquals(4, stock(settlement, class_1802.field_8600));
    }

    @Test
    void craftNeedingATableAsksForOne() {
        TestGame game = new TestGame(world);
        game.input(Play.CREATE_SETTLEMENT);
        Settlement settlement = Play.settlement(game);
        settlement.getResourceManager().addItem(class_1802.field_8118, 3);
        settlement.getResourceManager().addItem(class_1802.field_8600, 2);
        // No table was placed, so the craft cannot start. The HUD asks for a table, and the stock
        // stays at 3 planks and 0 of the result.
        ClientNetworking.send(new CreateTaskPacket(new CraftTask(game.game.client.field_1687, RegistryItems.byItem(class_1802.field_8647).get(0))));
        List<String> out = game.input("tick 60");
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[hud] No crafting")), out.toString());
        assertEquals(3, stock(settlement, class_1802.field_8118));
        assertEquals(0, stock(settlement, class_1802.field_8647));
    }
}
