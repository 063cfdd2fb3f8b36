/*
 * Checks server-side rules of the Settlements game mode in TestGame: the player neither picks up
 * nor drops items while in the mode, and a summoned zombie targets a civilian that fights back. A
 * separate dedicated server run, printing to an in-memory stream, must answer "gamemode
 * settlements" with the Patreon packet instead of switching modes. player returns the first entry
 * of the server's player list, the only player in these single-player games.
 */
package com.galtara.minesettlements.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.galtara.minesettlements.Play;
import com.galtara.minesettlements.TestGame;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.packet.PatreonPacket;
import com.galtara.minesettlements.packet.networking.Networking;

import net.minecraft.class_1542;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/** The server side of the Settlements game mode: item pickup, hostile mobs, the dedicated server's refusal. */
class GameModeRulesTest {
    @TempDir
    Path world;

    private static class_3222 player(TestGame game) {
        return game.game.server.method_3760().method_14571().get(0);
    }

    @Test
    void inTheModeThePlayerNeitherPicksUpNorDropsItems() {
        TestGame game = new TestGame(world);
        class_3222 player = player(game);
        class_3218 world = game.game.server.method_30002();
        game.input("gamemode settlements");
        // The item is spawned at the player's own position, so only the mode can keep it from
        // being picked up.
        class_1542 item = new class_1542(world, player.method_23317(), player.method_23318(), player.method_23321(), new class_1799(class_1802.field_8831));
        world.method_8649(item);
        game.input("tick 2");
        assertFalse(item.method_31481(), "still lying there");
        // The same call returns non-null in survival at the end of the test, so null here means
        // the mode refused it.
        assertNull(player.method_7329(new class_1799(class_1802.field_8831), false, false));

        List<String> out = game.input("gamemode survival", "tick 2");
        assertTrue(item.method_31481(), "picked up in survival");
        // The removal line carries the item's entity id and the position it lay at.
        assertTrue(out.contains("[world] remove " + item.method_5628() + " minecraft:item at 0 10 0"), out.toString());
        assertNotNull(player.method_7329(new class_1799(class_1802.field_8831), false, false));
    }

    @Test
    void hostileMobsTargetCivilians() {
        TestGame game = new TestGame(world);
        game.input(Play.CREATE_SETTLEMENT);
        // The zombie is summoned near the settlement's civilians, and 40 ticks give it time to
        // pick a target and land a hit.
        List<String> out = game.input("summon zombie -4 4 -1.5", "tick 40");
        // The first zombie found in the server world; orElseThrow fails the test if none was
        // spawned.
        class_1642 zombie = StreamSupport.stream(game.game.server.method_30002().method_18112().spliterator(), false)
                .filter(e -> e instanceof class_1642).map(e -> (class_1642) e).findFirst().orElseThrow();
        assertInstanceOf(Civilian.class, zombie.method_5968());
        // the civilian it hit turns on it, and wants a sword for that
        assertTrue(Play.settlement(game).civilians.stream().anyMatch(c -> c.method_5968() == zombie));
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[hud] No swords")), out.toString());
    }

    @Test
    void aDedicatedServerRefusesTheModeWithThePatreonMessage() {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        new TestGame(world.resolve("client"));  // the entry points run once per test JVM, with the first game
        // The server prints to the byte stream, and UTF-8 is used both for writing and for reading
        // it back.
        net.minecraft.server.Main server = new net.minecraft.server.Main(world.resolve("server"), new PrintStream(printed, true, StandardCharsets.UTF_8));
        server.input("gamemode settlements");
        String out = printed.toString(StandardCharsets.UTF_8);
        // The packet line is identified by the id that Networking registered for PatreonPacket.
        assertTrue(out.contains("[packet] " + Networking.resourceLocationMap.get(PatreonPacket.class)), out);
        assertFalse(out.contains("Set own game mode"), out);
        // The player's mode is still this constant, so the refused command changed nothing.
        assertEquals(class_1934.field_9215, server.player.field_13974.method_14257());
    }
}
