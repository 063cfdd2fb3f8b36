/*
 * Places work areas either by scripted clicks in the HUD's Work Area menu or with a
 * CreateWorkAreaPacket, then ticks the game and checks what the civilians did in the area. It
 * covers trees cut into the stock, animals killed, a placement into a solid block being refused,
 * and a hunting area that resumes after the world is saved and reopened. All tests share CENTER,
 * where the banner block stands, and AREA_POS, the cursor aimed at the grass under it.
 */
package com.galtara.minesettlements.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.galtara.minesettlements.Play;
import com.galtara.minesettlements.TestGame;
import com.galtara.minesettlements.blocks.WorkArea.WorkAreaBanner;
import com.galtara.minesettlements.entities.ai.work.area.HuntAnimalsWorkArea;
import com.galtara.minesettlements.initializers.ModBlocks;
import com.galtara.minesettlements.packet.CreateWorkAreaPacket;
import com.galtara.minesettlements.packet.networking.ClientNetworking;
import com.galtara.minesettlements.settlement.sever.Settlement;

import net.minecraft.class_1429;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

/** Work areas placed from the HUD's Work Area menu, handed to idle civilians each tick. */
class WorkAreasTest {
    /**
     * The reload test opens two TestGames on this one directory, which is how the second loads the
     * first's save.
     */
    @TempDir
    Path world;

    /** Where the area goes: the grass at -2 3 -1 is clicked, so the banner stands on it, with every tree and animal in range. */
    private static final String AREA_POS = "cursor 478 442";
    private static final class_2338 CENTER = new class_2338(-2, 4, -1);

    /**
     * Counts every server entity of type class_1429. The hunt test expects 3 before and 0 after.
     */
    private static long animals(class_3218 world) {
        return StreamSupport.stream(world.method_18112().spliterator(), false).filter(e -> e instanceof class_1429).count();
    }

    @Test
    void breakTreesHandsEveryTreeToACivilianUntilNoneIsLeft() {
        TestGame game = new TestGame(world);
        game.input(Play.CREATE_SETTLEMENT);
        // Two button clicks pick the tree area, then a click at AREA_POS, one tick later, places
        // the banner.
        List<String> out = game.input(Play.WORK_AREA_BUTTON, "click left", Play.CUT_TREES_AREA_BUTTON, "click left", AREA_POS, "tick 1", "click left", "tick 3");
        class_3218 world = game.game.server.method_30002();
        assertTrue(out.contains("[world] block -2 4 -1 minecraft:air -> minesettlements:work_area_block"), out.toString());
        // The block entity at CENTER records which kind of area was placed.
        assertEquals(WorkAreaBanner.WorkAreaType.BREAK_TREES, ((WorkAreaBanner) world.method_8321(CENTER)).getWorkAreaType());

        game.input("tick 600");
        // Three trunks, each four logs high from y 4, so 3 × 4 = 12 logs reach the stock.
        for (class_2338 trunk : List.of(new class_2338(8, 4, 2), new class_2338(-7, 4, 6), new class_2338(5, 4, -9))) {
            for (int y = 0; y < 4; y++) assertTrue(world.method_8320(trunk.method_10069(0, y, 0)).method_26215(), trunk.method_10069(0, y, 0).toString());
        }
        Settlement settlement = Play.settlement(game);
        assertEquals(12, settlement.getResourceManager().getItem(class_1802.field_8583).getCount());
        // A finished tree area leaves the manager's map, but its block stays in the world.
        assertTrue(settlement.getWorkAreaManager().getMap().isEmpty(), "finished area removed");
        assertTrue(world.method_8320(CENTER).method_27852(ModBlocks.workAreaBlock), "its banner stays");
    }

    @Test
    void huntAnimalsSetsTheAnimalsAsTargetsAndArmedCiviliansKillThem() {
        TestGame game = new TestGame(world);
        game.input(Play.CREATE_SETTLEMENT);
        // Three field_8091 are stocked so that the civilians are armed, as the hunt requires.
        Play.settlement(game).getResourceManager().addItem(class_1802.field_8091, 3);
        game.input(Play.WORK_AREA_BUTTON, "click left", Play.HUNT_AREA_BUTTON, "click left", AREA_POS, "tick 1", "click left");
        class_3218 world = game.game.server.method_30002();
        assertEquals(3, animals(world));
        List<String> out = game.input("tick 600");
        assertEquals(0, animals(world));
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[world] remove") && line.contains("minecraft:cow")), out.toString());
        // The area is keyed by CENTER and, unlike the tree area, stays in the map after every
        // animal is dead.
        assertInstanceOf(HuntAnimalsWorkArea.class, Play.settlement(game).getWorkAreaManager().getMap().get(CENTER), "hunting never ends");
    }

    @Test
    void aWorkAreaSentIntoASolidBlockIsRefused() {
        TestGame game = new TestGame(world);
        game.input(Play.CREATE_SETTLEMENT);
        // One block below CENTER, the grass the banner normally stands on.
        class_2338 grass = CENTER.method_10074();
        ClientNetworking.send(new CreateWorkAreaPacket(new HuntAnimalsWorkArea(grass)));
        game.input("tick 1");
        assertTrue(game.game.server.method_30002().method_8320(grass).method_27852(class_2246.field_10219), "the grass stays");
        assertTrue(Play.settlement(game).getWorkAreaManager().getMap().isEmpty());
    }

    @Test
    void aHuntingAreaLoadedWithTheSettlementKeepsScanning() {
        TestGame game = new TestGame(world);
        game.input(Play.CREATE_SETTLEMENT);
        // The final "quit" ends the first game once the area is placed, leaving its save in the
        // shared directory.
        game.input(Play.WORK_AREA_BUTTON, "click left", Play.HUNT_AREA_BUTTON, "click left", AREA_POS, "tick 1", "click left", "tick 3", "quit");

        // A second game on the same directory loads the saved settlement and its hunting area.
        // Within 30 ticks some civilian must target an animal, which only happens if the loaded
        // area hands out animals again.
        TestGame again = new TestGame(world);
        again.input("tick 30");
        assertTrue(Play.settlement(again).civilians.stream().anyMatch(c -> c.method_5968() instanceof class_1429), "an animal was handed out after the reload");
    }
}
