package com.galtara.minesettlements;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.client.main.Main;

/** Starts the stand-in game as the README's start command does, and keeps what it printed. */
public final class TestGame {
    private static boolean initialized;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    public final Main game;

    public TestGame(Path world) {
        synchronized (TestGame.class) {
            if (!initialized) {
                try {
                    Knot.invokeEntrypoints();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                initialized = true;
            }
        }
        game = new Main(world, new PrintStream(printed, true, StandardCharsets.UTF_8));
    }

    /** Feeds input lines to the game; returns what it printed for them. */
    public List<String> input(String... lines) {
        printed.reset();
        for (String line : lines) game.input(line);
        return List.of(printed.toString(StandardCharsets.UTF_8).split("\n"));
    }
}
