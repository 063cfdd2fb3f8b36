/*
 * Drives the hotbar's Selection menu in a settled game: a tool (Clear, Path, Tree or Fill) is
 * chosen, corners or one block are clicked, the selection is confirmed, and ticks pass while the
 * civilians carry out the task. Assertions read "[outline]" lines (block count and colour),
 * "[world] block" change lines and the client's task render map. That map gains one entry per
 * confirmed selection and empties when TaskFinishedPacket arrives. count tallies output lines by
 * prefix, so the number of changed blocks can be matched against the outlined count.
 */
package com.galtara.minesettlements.client;

import static com.galtara.minesettlements.Play.manager;
import static com.galtara.minesettlements.Play.shows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.galtara.minesettlements.Play;
import com.galtara.minesettlements.TestGame;

import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;

/** The block selections from the hotbar's Selection menu: each confirmed one becomes a task whose outline stays until it is finished. */
class SelectionTest {
    @TempDir
    Path world;

    /**
     * For example, twelve "[world] block ..." lines for twelve broken grass blocks give 12.
     */
    private static long count(List<String> out, String start) {
        return out.stream().filter(line -> line.startsWith(start)).count();
    }

    @Test
    void aClearedAreaIsOutlinedRedUntilTheCiviliansHaveBrokenIt() {
        TestGame game = Play.settled(world);
        // The first click fixes one corner; moving to the second corner and ticking once draws the
        // pending outline before anything is confirmed.
        List<String> out = game.input(Play.SELECTION_BUTTON, "click left", Play.CLEAR_BUTTON, "click left", "cursor 250 360", "click left", "cursor 100 420", "tick 1");
        assertTrue(out.contains("[outline] 12 #ff0000"), "the grass of the area from (-4, 3, 4) to (-2, 4, 7): " + out);
        // The second left click confirms and turns the selection into a task, and the outline must
        // survive that hand-over.
        out = game.input("click left", Play.COUNT_BAR);
        assertTrue(out.contains("[outline] 12 #ff0000"), "the task keeps the outline: " + out);
        // Exactly one confirmed selection means exactly one task being drawn.
        assertEquals(1, manager(game).getTaskRenderManager().getMap().size());
        out = game.input("tick 600");
        // Twelve changes match the twelve outlined blocks, so nothing outside the area was broken.
        assertEquals(12, count(out, "[world] block"), out.toString());
        assertTrue(out.contains("[world] block -4 3 4 minecraft:grass_block -> minecraft:air"), out.toString());
        assertTrue(out.contains("[outline] none"), out.toString());
        assertTrue(manager(game).getTaskRenderManager().getMap().isEmpty(), "TaskFinishedPacket took the task away");
    }

    @Test
    void aPathIsLaidFlatAtTheFirstBlocksHeightAndStaysOutlinedUntilDone() {
        TestGame game = Play.settled(world);
        // Twelve items are stocked, one for each of the twelve outlined path blocks.
        Play.stock(game, class_1802.field_8519, 12);
        List<String> out = game.input(Play.SELECTION_BUTTON, "click left", Play.PATH_BUTTON, "click left", "cursor 250 360", "click left", "cursor 100 420", "tick 1");
        assertTrue(out.contains("[outline] 12 #a18012"), "yellow, flat at y 3: " + out);
        out = game.input("click left", Play.COUNT_BAR, "tick 600");
        // Each block is first broken to air and then set to dirt path at the same y 3, which keeps
        // the path flat.
        assertTrue(out.contains("[world] block -4 3 4 minecraft:grass_block -> minecraft:air") && out.contains("[world] block -4 3 4 minecraft:air -> minecraft:dirt_path"), out.toString());
        assertTrue(out.contains("[outline] none"), out.toString());
    }

    @Test
    void aTreeIsSelectedWholeFromOneOfItsLogsAndCutDown() {
        TestGame game = Play.settled(world);
        // One click on a log selects the whole tree, so no second corner is clicked before
        // ticking.
        List<String> out = game.input(Play.SELECTION_BUTTON, "click left", Play.TREE_BUTTON, "click left", "cursor 230 250", "click left", "tick 1");
        assertTrue(out.contains("[target] block minecraft:oak_log at -7 4 6 (north face)"), out.toString());
        // The outline line lists count-colour pairs; the leaves pair comes first and is followed
        // by the 4 logs.
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[outline] ") && line.contains("#0d3b05, 4 #693617")), "its 4 logs brown, its leaves dark green: " + out);
        // The tree gets 1200 ticks, the longest wait in these tests.
        out = game.input("click left", Play.COUNT_BAR, "tick 1200");
        assertTrue(out.contains("[world] block -7 4 6 minecraft:oak_log -> minecraft:air"), out.toString());
    }

    @Test
    void aFillTakesTheBlockPickedInTheSettlementInventoryAndKeepsItsOutlineUntilFinished() {
        TestGame game = Play.settled(world);
        Play.stock(game, class_1802.field_8270, 12);
        // Fill opens the settlement inventory first, listing what is stocked, so the block is
        // picked there.
        List<String> out = game.input("tick 1", Play.SELECTION_BUTTON, "click left", Play.FILL_BUTTON, "click left");
        assertTrue(shows(out, "[screen] class_481") && out.contains("[items] minecraft:grass_block"), out.toString());
        // The item click picks the block and closes the inventory; the area's first corner is then
        // set with a right click.
        out = game.input("cursor 266 156", "click left", "cursor 600 300", "click right", "cursor 750 300", "tick 1");
        assertTrue(out.contains("[screen] closed"), "picking the block closes the inventory: " + out);
        assertTrue(out.contains("[outline] 5 #2eff00"), "five green cubes above the grass: " + out);
        // Another right click confirms the fill area.
        out = game.input("click right", Play.COUNT_BAR, "tick 400");
        assertTrue(out.contains("[world] block -5 4 -7 minecraft:air -> minecraft:grass_block"), out.toString());
        assertTrue(out.contains("[outline] none"), out.toString());
    }

    @Test
    void theOtherButtonCancelsAndLeftShiftKeepsTheToolForTheNextSelection() {
        TestGame game = Play.settled(world);
        game.input(Play.SELECTION_BUTTON, "click left", Play.CLEAR_BUTTON, "click left", "cursor 250 360", "click left");
        // A right click while selecting cancels it: no task is made, and only the cursor's single
        // cube stays outlined.
        List<String> out = game.input("cursor 100 420", "click right", "tick 20");
        assertTrue(manager(game).getTaskRenderManager().getMap().isEmpty() && out.contains("[outline] 1 #2eff00"), "cancelled, nothing sent: " + out);
        assertFalse(out.stream().anyMatch(line -> line.startsWith("[world] block")), out.toString());

        // Holding LEFT_SHIFT through the confirming click keeps the Clear tool armed after the
        // task is sent.
        game.input(Play.SELECTION_BUTTON, "click left", Play.CLEAR_BUTTON, "click left", "hold LEFT_SHIFT", "cursor 250 360", "click left", "cursor 100 420", "click left", "release LEFT_SHIFT");
        // These clicks start and size a second area without picking the tool again.
        game.input("cursor 600 300", "click left", "cursor 750 300", "tick 1");
        assertTrue(manager(game).getSelectionManager().isSelecting(), "a second area starts at once");
        game.input("click left");
        // Two tasks: the one confirmed under shift and the one confirmed just now.
        assertEquals(2, manager(game).getTaskRenderManager().getMap().size());
        // Only a tick has passed since the second confirm, so the grass at (-5, 3, -7) is still in
        // place.
        assertEquals(class_2246.field_10219, game.game.server.method_30002().method_8320(new class_2338(-5, 3, -7)).method_26204());
    }
}
