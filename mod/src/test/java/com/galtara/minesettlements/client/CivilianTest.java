/*
 * Tests, on a settlement made by Play.settled, how a left drag selects civilians and makes them
 * glow. A left click on a block or an animal then sends them to walk there or to attack it, and a
 * right click or ESC clears the selection. The shared drag helper selects three of the four
 * civilians, so each test can check that the west one was left out.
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
import com.galtara.minesettlements.entities.Civilian;

import net.minecraft.class_1297;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_3966;

/** Selecting civilians with the mouse and sending them to walk or attack. */
class CivilianTest {
    @TempDir
    Path world;

    /** Drags over (-5..-4, z -4..5): the civilians north, south and east of the settlement's centre. */
    private static List<String> dragOverThreeCivilians(TestGame game) {
        // The tick between the press and the move, and again after the release, lets the client
        // take in the hold and the finished box before the selection is read.
        return game.input("cursor 250 300", "hold left", "tick 1", "cursor 600 360", "release left", "tick 1");
    }

    @Test
    void draggingSelectsTheCiviliansInTheBoxAndTheyGlow() {
        TestGame game = Play.settled(world);
        List<String> out = dragOverThreeCivilians(game);
        // Splitting a line on "entity" gives one more piece than there are occurrences, so a
        // length of 4 means three glowing entities.
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[glow] ") && line.split("entity").length == 4), out.toString());
        List<Civilian> selected = manager(game).getClientSettlement().getSelectedCivilians();
        assertEquals(3, selected.size());
        // The settlement's centre is at x -5, so the civilian west of it stands below -5.5.
        assertTrue(selected.stream().allMatch(c -> c.method_19538().field_1352 > -5.5), "the west one is outside");
    }

    @Test
    void aClickOnABlockSendsTheSelectedCiviliansThere() {
        TestGame game = Play.settled(world);
        dragOverThreeCivilians(game);
        List<Civilian> selected = manager(game).getClientSettlement().getSelectedCivilians();
        game.input("cursor 100 420", "click left", "tick 300");
        // The cursor at 100 420 aims at the grass at -2 3 7. The centre of the block above it is
        // -1.5 4 7.5, and after 300 ticks being within 3 blocks of that point counts as arrived.
        class_243 goal = new class_243(-1.5, 4, 7.5);
        for (Civilian civilian : selected) assertTrue(civilian.method_19538().method_1022(goal) < 3, "walked to (-2, 4, 7): " + civilian.method_19538());
    }

    @Test
    void aClickOnAnAnimalSendsTheSelectedCiviliansToAttackIt() {
        TestGame game = Play.settled(world);
        List<String> out = dragOverThreeCivilians(game);
        game.input("cursor 540 290");
        // Moving the cursor alone updates the client's hit result, so the cow is taken from it
        // before the click and can be checked afterwards.
        class_1297 cow = ((class_3966) game.game.client.field_1765).method_17782();
        out = game.input("click left", "tick 20");
        // With nothing stocked, the first order ends in a "No swords" request instead of an
        // attack.
        assertTrue(out.contains("[hud] No swords"), "the civilians asked for a sword: " + out);
        // The server's stock gets three of this item, and the test's message expects the repeated
        // order to succeed with it.
        Play.stock(game, class_1802.field_8091, 3);
        out = game.input("cursor 540 290", "click left", "tick 600");
        assertTrue(cow.method_31481(), "with swords they killed the cow: " + out);
    }

    @Test
    void aRightClickOrEscapeDeselects() {
        TestGame game = Play.settled(world);
        dragOverThreeCivilians(game);
        List<String> out = game.input("cursor 100 420", "click right");
        assertTrue(out.contains("[glow] none") && !manager(game).getClientSettlement().isAnyCivilianSelected(), out.toString());
        dragOverThreeCivilians(game);
        out = game.input("key ESCAPE");
        // While civilians are selected, ESC only deselects and opens no screen; the next ESC, with
        // nothing selected, opens the pause screen.
        assertTrue(out.contains("[glow] none") && !shows(out, "[screen]"), "ESC deselects instead of pausing: " + out);
        assertTrue(shows(game.input("key ESCAPE"), "[screen] class_433"), "with nothing selected ESC pauses");
    }
}
