/*
 * Checks that building one TestGame runs the mod's entry points and both mixins, and that the
 * Settlements game mode is registered under the name "settlements". It then checks that entering
 * the mode and quitting print the chat confirmation and the welcome HUD text, and write a
 * settlements file into the world folder.
 */
package com.galtara.minesettlements;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.galtara.minesettlements.interfaces.MinesettlementsClient;
import com.galtara.minesettlements.interfaces.MinesettlementsServer;

import net.minecraft.class_1934;

class StartTest {
    @TempDir
    Path world;

    @Test
    void startRunsEntryPointsAppliesMixinsAndSavesOnQuit() {
        TestGame game = new TestGame(world);
        assertNotNull(Minesettlements.CIVILIAN_ENTITY_TYPE, "main entry point ran");
        assertNotNull(((MinesettlementsClient) game.game.client).getClientManager(), "MinecraftMixin made the client manager");
        assertNotNull(((MinesettlementsServer) game.game.server).getSettlementManager(), "ServerMixin made the settlement manager");
        assertEquals(Minesettlements.GAMEMODE, class_1934.valueOf("SETTLEMENTS"));
        assertEquals("settlements", Minesettlements.GAMEMODE.method_8381());

        // Forty ticks give the server time to report that there is no settlement yet, which is
        // what opens the welcome text checked below.
        List<String> out = game.input("gamemode settlements", "tick 40", "quit");
        assertTrue(out.contains("[chat] Set own game mode to Settlements Mode"), out.toString());
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[hud] Welcome to")), out.toString());
        // The file is looked for only after "quit", the point at which the test expects the
        // settlement data to be saved.
        assertTrue(Files.exists(world.resolve("minesettlements/settlements.nbt")));
    }
}
