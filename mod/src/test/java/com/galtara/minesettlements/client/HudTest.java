/*
 * Tests the Settlements HUD over a new world's first minutes, checked through the "[hud]",
 * "[items]", "[world]", "[camera]" and "[screen]" lines the game prints. The tutorial box changes
 * its text on clicks and on the settlement's progress. Each hotbar button opens its own item menu
 * and closes it on a second click. Clicking a civilian shows its panel, whose buttons move the
 * camera or open a screen. A request sent by the server shows a box until clicked, and the same
 * request is then held back for a while.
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
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.packet.SendRequestPacket;
import com.galtara.minesettlements.packet.networking.Networking;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3966;

/** The Settlements HUD: the first click and the tutorial box, the count bar, the hotbar menus, the civilian panel, the request boxes. */
class HudTest {
    @TempDir
    Path world;

    @Test
    void theFirstClickMakesTheSettlementAndTheTutorialBoxLeadsOn() {
        TestGame game = new TestGame(world);
        List<String> out = game.input("gamemode settlements", "tick 40");
        // Forty ticks give the server time to report that the player has no settlement, which
        // opens the welcome text.
        assertTrue(shows(out, "[hud] Welcome to"), "the server said there is no settlement yet: " + out);
        out = game.input(Play.TEXT_BOX, "click left", "tick 30");
        assertTrue(shows(out, "[hud] Now that"), out.toString());
        // Two clicks on the Selection button open and close its menu; neither may pass through to
        // the grass under the HUD, so no civilian spawns.
        out = game.input(Play.SELECTION_BUTTON, "click left", "click left", "tick 1");
        assertFalse(shows(out, "[world] spawn"), "a click on the HUD never reaches the grass below it: " + out);
        out = game.input(Play.SETTLEMENT_BLOCK, "click left", "tick 1");
        // The click on the grass makes the settlement, which spawns exactly four civilians and
        // sets the count bar to 4.
        assertEquals(4, out.stream().filter(line -> line.startsWith("[world] spawn") && line.contains("minesettlements:civilian")).count(), out.toString());
        assertTrue(out.contains("[hud] 4") && manager(game).getClientSettlement().isInitialized(), out.toString());
        // After the settlement exists, sixty ticks are enough for the box to move on to its next
        // text.
        out = game.input("tick 60");
        assertTrue(shows(out, "[hud] Good job, you"), out.toString());
        out = game.input(Play.TEXT_BOX, "click left", "tick 30");
        assertTrue(out.contains("[hud] Yes") && out.contains("[hud] Skip the tutorial") && shows(out, "[hud] Do you"), out.toString());
        // On the question box, 300 120 is the Yes button; Skip is the other choice.
        out = game.input("cursor 300 120", "click left", "tick 30");
        assertTrue(shows(out, "[hud] Ok, f"), "Yes starts the tutorial: " + out);
        out = game.input(Play.TEXT_BOX, "click left", "tick 30");
        assertTrue(shows(out, "[hud] Now the"), out.toString());
        // The cursor is still on the text box from the line above, so this click is on the box
        // again.
        out = game.input("click left", "tick 60");
        assertTrue(shows(out, "[hud] Good job, you f"), out.toString());
        game.input("click left");
        // One more click after the last text leaves the client manager with no text renderer at
        // all.
        assertNull(manager(game).getTextMessageRenderer(), "the last box closes");
    }

    @Test
    void theHotbarButtonsOpenTheirMenusOneAtATimeWithTooltips() {
        TestGame game = Play.settled(world);
        List<String> out = game.input(Play.SELECTION_BUTTON, "click left");
        // The first two items lead every list the HUD prints here; the four after them are the
        // Selection menu's tools, with the path tool fifth.
        assertTrue(out.contains("[items] minecraft:player_head, minesettlements:work_area_banner, minecraft:bricks, minecraft:diamond_pickaxe, minecraft:dirt_path, minecraft:oak_log"), out.toString());
        out = game.input(Play.PATH_BUTTON);
        assertTrue(out.contains("[hud] Create a path"), "hovering shows the tooltip: " + out);
        // Opening the work-area menu replaces the Selection menu's items instead of adding to
        // them.
        out = game.input(Play.WORK_AREA_BUTTON, "click left");
        assertTrue(out.contains("[items] minecraft:player_head, minesettlements:work_area_banner, minecraft:diamond_axe, minecraft:beef"), out.toString());
        // The cursor is still on the work-area button, so this click closes that menu and leaves
        // only the two fixed items.
        out = game.input("click left");
        assertTrue(out.contains("[items] minecraft:player_head, minesettlements:work_area_banner"), "the same button closes its menu: " + out);
    }

    @Test
    void theCivilianPanelShowsTheOneSelectedCivilianAndItsCameraAndControllerButtons() {
        TestGame game = Play.settled(world);
        game.input("cursor 480 300");
        // The hit result is read after the cursor move alone, so the test knows which civilian the
        // click will select.
        Civilian civilian = (Civilian) ((class_3966) game.game.client.field_1765).method_17782();
        List<String> out = game.input("click left");
        assertTrue(out.contains("[hud] " + civilian.method_5797().getString()) && out.contains("[hud] Current Task: None"), out.toString());
        out = game.input("cursor 620 390", "click left");
        // The button at 620 390 points the camera at that civilian, and doing so clears the
        // selection.
        assertTrue(out.contains("[camera] entity " + civilian.method_5628() + " minesettlements:civilian"), out.toString());
        assertFalse(manager(game).getClientSettlement().isAnyCivilianSelected());
        out = game.input("key ESCAPE");
        assertTrue(out.contains("[camera] player") && !shows(out, "[screen]"), "ESC brings the camera back instead of pausing: " + out);

        // Selects the civilian again; the panel's button at 720 390 opens a screen with a message
        // instead of giving control.
        out = game.input("cursor 480 300", "click left", "cursor 720 390", "click left");
        assertTrue(out.contains("[screen] PatreonScreen \"Sorry, I am still testing how civilian controlling behaves. If you want you can support me on patreon and gain access to test this alongside other patrons!\""), out.toString());
    }

    @Test
    void requestBoxesStayUntilClickedAndADismissedOneStaysAwayForAWhile() {
        TestGame game = Play.settled(world);
        SendRequestPacket request = new SendRequestPacket("Not enough Items", new class_1799(class_1802.field_8583));
        // The request carries one item stack, which appears as a third item after the two fixed
        // ones.
        Networking.send(game.game.server.method_3760().method_14571().get(0), request);
        List<String> out = game.input("tick 1");
        assertTrue(out.contains("[hud] Not enough") && out.contains("[items] minecraft:player_head, minesettlements:work_area_banner, minecraft:oak_log"), out.toString());
        // 100 440 is over the request box, and the click removes both its text and its item.
        out = game.input("cursor 100 440", "click left");
        assertTrue(out.contains("[items] minecraft:player_head, minesettlements:work_area_banner"), "a click dismisses it: " + out);
        Networking.send(game.game.server.method_3760().method_14571().get(0), request);
        // The same request is sent right after the dismissal, and 590 ticks later it has still not
        // been shown.
        assertFalse(game.input("tick 590").contains("[hud] Not enough"), "the same request is held back");
        game.input("tick 20");
        Networking.send(game.game.server.method_3760().method_14571().get(0), request);
        // Sent again after 610 ticks in all, it shows, so the hold ends somewhere between 590 and
        // 610 ticks; the test's message counts it as 600 frames.
        assertTrue(game.input("tick 1").contains("[hud] Not enough"), "and comes back after 600 frames");
    }
}
