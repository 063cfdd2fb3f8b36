/*
 * Tests how the cursor picks its target. Outside the Settlements mode, moving the cursor prints no
 * "[target]" line. Inside the mode, each window position aims at one fixed block, or at an entity
 * beyond normal reach. Holding the middle button locks the cursor and turns the camera by the
 * mouse movement, so the view centre aims instead of the cursor.
 */
package com.galtara.minesettlements.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.galtara.minesettlements.Play;
import com.galtara.minesettlements.TestGame;

import net.minecraft.class_746;

/** Aiming with the free cursor and turning the camera with the middle button. */
class AimTest {
    @TempDir
    Path world;

    @Test
    void theCursorAimsAtTheBlockOrTheFarEntityUnderIt() {
        TestGame game = new TestGame(world);
        List<String> out = game.input("cursor 427 300", "cursor 100 420");
        // These are the same two positions that aim at blocks below; with the cursor locked
        // outside the mode they change nothing.
        assertTrue(out.stream().noneMatch(line -> line.startsWith("[target]")), "outside the mode the view centre aims, at nothing in reach: " + out);
        out = game.input("gamemode settlements", "cursor 427 300");
        assertTrue(out.contains("[target] block minecraft:grass_block at -5 3 0 (up face)"), out.toString());
        out = game.input("cursor 100 420");
        assertTrue(out.contains("[target] block minecraft:grass_block at -2 3 7 (up face)"), out.toString());
        out = game.input("cursor 540 290");
        // The cow about 9 blocks away still counts as a target; only the start and end of the line
        // are fixed, so the test matches on those.
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[target] entity ") && line.endsWith(" minecraft:cow")), "a cow 9 blocks away stays in reach: " + out);
    }

    @Test
    void holdingTheMiddleButtonLocksTheCursorAndTurnsTheCameraSideways() {
        TestGame game = new TestGame(world);
        class_746 player = game.game.client.field_1724;
        List<String> out = game.input("gamemode settlements", "cursor 427 240");
        // At the window's vertical centre the free cursor aims at -8 3 0, three blocks further
        // west than at 427 300.
        assertTrue(out.contains("[target] block minecraft:grass_block at -8 3 0 (up face)"), "the cursor at the centre: " + out);
        out = game.input("hold middle");
        assertFalse(Play.shows(out, "[target]"), "aims where the view centre does: " + out);
        assertTrue(game.game.client.field_1729.method_1613());
        out = game.input("cursor 527 340");
        // Worked number: the cursor moves from x 427 to 527, which is 100 pixels. The yaw goes
        // from the mode's 90 to 105, so 0.15 degrees per pixel. The 100-pixel vertical move leaves
        // the pitch at 45.
        assertEquals(105, player.method_36454(), 0.001, "100 pixels right turn the yaw by 15 degrees");
        assertEquals(45, player.method_36455(), "the pitch stays");
        assertTrue(out.contains("[target] block minecraft:grass_block at -7 3 -2 (up face)"), "the view centre aims while the button is held: " + out);
        game.input("release middle");
        assertFalse(game.game.client.field_1729.method_1613());
    }
}
