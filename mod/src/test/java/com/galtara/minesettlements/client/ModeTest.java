/*
 * Tests how a player gets into the Settlements mode and what the mode changes on the client. The
 * create-world button cycles through a list that includes Settlements and sets Peaceful for it.
 * F3+F4 opens the mod's switcher. Entering the mode frees the cursor, sets yaw 90 and pitch 45 and
 * hides the hand. In the mode the player flies, cannot build, holds nothing, keeps the hotbar slot
 * and cannot sneak. Leaving the mode brings back the cursor lock, the hand, scrolling through
 * slots and sneaking.
 */
package com.galtara.minesettlements.client;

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

import net.minecraft.class_1268;
import net.minecraft.class_1656;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_746;

/** Entering the Settlements mode (create-world choice, F3+F4, /gamemode) and the mode's client rules. */
class ModeTest {
    @TempDir
    Path world;

    @Test
    void createWorldOffersSettlementsWithCheatsOnAndPeaceful() {
        TestGame game = new TestGame(world);
        // After two clicks on the button at 266 210 the create-world screen reads Creative, with
        // difficulty Hard.
        List<String> out = game.input("createworld", "cursor 266 210", "click left", "click left");
        assertTrue(out.contains("[hud] Game Mode: Creative") && out.contains("[hud] Difficulty: Hard"), out.toString());
        out = game.input("click left");
        // One more click reaches Settlements, and the difficulty switches to Peaceful with it.
        assertTrue(out.contains("[hud] Game Mode: Settlements"), out.toString());
        assertTrue(out.contains("[hud] Difficulty: Peaceful"), out.toString());
        out = game.input("click left");
        // Survival follows Settlements, so the list wraps around to its start.
        assertTrue(out.contains("[hud] Game Mode: Survival"), "the list goes round: " + out);
    }

    @Test
    void f3F4OpensTheModSwitcherWhoseButtonChangesTheMode() {
        TestGame game = new TestGame(world);
        List<String> out = game.input("key F3+F4");
        // The switcher labels each button with the mode's name, "settlements" among them.
        assertTrue(out.contains("[screen] GameModeSelectionScreen \"Game Mode Switcher\"") && out.contains("[hud] settlements"), out.toString());
        // Worked number: at GUI scale 2, 742 240 is GUI 371 120. The buttons sit at height / 2 -
        // 10, which is 110 to 130, and are 80 apart from width / 2 - modes × 40, 76 wide; the chat
        // line shows that the button under x 371 is Settlements.
        out = game.input("cursor 742 240", "click left", "tick 1");
        assertTrue(out.contains("[chat] Set own game mode to Settlements Mode") && out.contains("[screen] closed"), out.toString());
    }

    @Test
    void enteringTheModeFreesTheCursorTurnsTheCameraDownAndHidesTheHand() {
        TestGame game = new TestGame(world);
        class_746 player = game.game.client.field_1724;
        assertTrue(game.game.client.field_1729.method_1613(), "in the world the cursor is locked");
        game.input("gamemode settlements");
        assertFalse(game.game.client.field_1729.method_1613());
        // Entering the mode turns the camera to yaw 90 and pitch 45, looking west and down.
        assertEquals(90, player.method_36454());
        assertEquals(45, player.method_36455());
        assertFalse(game.game.client.field_1773.rendersHand());
        game.input("key E", "key ESCAPE");
        // Opening and closing the inventory in the mode leaves the cursor free rather than locking
        // it again.
        assertFalse(game.game.client.field_1729.method_1613(), "closing a screen leaves the cursor free in the mode");
        game.input("gamemode survival");
        assertTrue(game.game.client.field_1729.method_1613(), "leaving the mode locks the cursor again");
        assertTrue(game.game.client.field_1773.rendersHand());
        // Outside the mode, a middle click does not free the cursor.
        game.input("click middle");
        assertTrue(game.game.client.field_1729.method_1613(), "outside the mode the middle button leaves the cursor alone");
    }

    @Test
    void inTheModeThePlayerFliesCannotBuildHasAnEmptyHandAndAHiddenHotbar() {
        TestGame game = new TestGame(world);
        class_746 player = game.game.client.field_1724;
        // Puts two of an item into the first hotbar slot so the test can see whether the mode's
        // inputs change it.
        player.method_31548().field_7547.set(0, new class_1799(class_1802.field_8270, 2));
        List<String> out = game.input("tick 1");
        assertTrue(out.contains("[items] minecraft:grass_block") && out.contains("[hud] 2"), "the hotbar shows what the player carries: " + out);
        out = game.input("gamemode settlements", "tick 1");
        assertTrue(out.contains("[items] minecraft:player_head, minesettlements:work_area_banner"), "the mod's HUD in place of the hotbar: " + out);
        class_1656 abilities = player.method_31549();
        // The first three ability flags are set and the last two are cleared.
        assertTrue(abilities.field_7478 && abilities.field_7479 && abilities.field_7480 && !abilities.field_7477 && !abilities.field_7476);
        assertTrue(player.method_5998(class_1268.field_5808).method_7960(), "the hand is empty");

        // Each of these inputs would change the held stack, the slot or sneaking outside the mode;
        // inside it, none of them does.
        game.input("cursor 100 200", "click middle", "scroll 1", "key Q", "hold LEFT_SHIFT");
        assertEquals("2 minecraft:grass_block", player.method_31548().field_7547.get(0).toString(), "nothing picked or dropped");
        assertEquals(0, player.method_31548().field_7545, "scrolling keeps the slot");
        assertFalse(player.method_5715(), "no sneaking");
        out = game.input("release LEFT_SHIFT", "key E");
        assertTrue(shows(out, "[screen] class_481"), "the inventory key opens the creative screen: " + out);

        game.input("key ESCAPE", "gamemode survival", "scroll 1", "key Q", "hold LEFT_SHIFT");
        // Outside the mode, one scroll step moves the selected slot from 0 round to 8.
        assertEquals(8, player.method_31548().field_7545, "outside the mode the wheel moves the slot");
        assertTrue(player.method_5715(), "and shift sneaks");
    }
}
