/*
 * Arms a work area kind from the hotbar's Work Area menu in a settled game and checks the outline
 * previewed under the cursor. A left click then places it, which puts a work area block at (-4, 4,
 * 4) on the server and disarms the manager. A right click instead cancels it: the manager is
 * disarmed and nothing is placed. The client work area manager's canPlace is the armed state that
 * both tests read.
 */
package com.galtara.minesettlements.client;

import static com.galtara.minesettlements.Play.manager;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.galtara.minesettlements.Play;
import com.galtara.minesettlements.TestGame;
import com.galtara.minesettlements.blocks.WorkArea.WorkAreaBanner;

import net.minecraft.class_2338;

/** Work areas: armed from the hotbar's Work Area menu, previewed under the cursor, placed with a left click, cancelled with a right click. */
class WorkAreaTest {
    @TempDir
    Path world;

    @Test
    void anArmedWorkAreaIsPreviewedAndALeftClickPlacesItsBanner() {
        TestGame game = Play.settled(world);
        game.input(Play.WORK_AREA_BUTTON, "click left", Play.CUT_TREES_AREA_BUTTON, "click left");
        List<String> out = game.input("cursor 250 360");
        // Three count-colour pairs in one line: the cursor cube, the ring on the ground and the
        // logs of the tree in range.
        assertTrue(out.contains("[outline] 2 #2eff00, 64 #a18012, 16 #ff0000"), "cube, ring on the ground, the logs of the tree in range: " + out);
        out = game.input("click left", "tick 3");
        // Three ticks let the placement reach the server and come back as a world change line.
        assertTrue(out.contains("[world] block -4 4 4 minecraft:air -> minesettlements:work_area_block"), out.toString());
        // After one placement the kind must be armed again before another area can be placed.
        assertFalse(manager(game).getWorkAreaManager().canPlace(), "one click places one area");
        WorkAreaBanner banner = (WorkAreaBanner) game.game.server.method_30002().method_8321(new class_2338(-4, 4, 4));
        assertNotNull(banner.getWorkAreaType(), "the server gave the banner its kind");
        // Moving the cursor after placing draws no ring colour, so the preview went away with the
        // placement.
        assertFalse(game.input("cursor 260 360").stream().anyMatch(line -> line.contains("#a18012")), "no preview any more");
    }

    @Test
    void aRightClickCancelsTheArmedWorkArea() {
        TestGame game = Play.settled(world);
        game.input(Play.WORK_AREA_BUTTON, "click left", Play.HUNT_AREA_BUTTON, "click left", "cursor 250 360");
        // Moving the cursor and ticking after the right click makes the outline redraw, so the
        // cancelled preview is visibly gone.
        List<String> out = game.input("click right", "cursor 260 360", "tick 1");
        assertFalse(manager(game).getWorkAreaManager().canPlace());
        assertTrue(out.contains("[outline] 1 #2eff00"), "only the cursor's cube is left: " + out);
        // The server has no block entity at the spot the preview covered.
        assertNull(game.game.server.method_30002().method_8321(new class_2338(-4, 4, 4)));
    }
}
