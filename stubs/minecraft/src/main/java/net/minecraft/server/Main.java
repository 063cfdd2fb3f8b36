/*
 * Runs a server with one joined player, driven by standard-input lines, printing world events and
 * what reaches that player. The constructor starts the server, swaps in a printing world observer,
 * then connects the player. Lines run a gamemode command, tick N times, or stop and print the save
 * path.
 */
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.minecraft.class_1937;
import net.minecraft.class_2535;
import net.minecraft.class_2561;
import net.minecraft.class_2602;
import net.minecraft.class_2658;
import net.minecraft.class_2668;
import net.minecraft.class_2678;
import net.minecraft.class_2703;
import net.minecraft.class_2788;
import net.minecraft.class_3176;
import net.minecraft.class_32;
import net.minecraft.class_3222;
import net.minecraft.class_5218;
import net.minecraft.class_7439;

/**
 * The stand-in game's dedicated-server start: the server alone, with one player connected from
 * elsewhere whose client is only a printout of what reaches it (messages, game-mode changes and mod
 * packets by channel). Input lines: {@code gamemode MODE}, {@code tick N}, {@code quit}.
 */
public class Main {
    public final class_3176 server;
    public final class_3222 player;
    private final PrintStream out;

    public Main(Path worldDirectory, PrintStream out) {
        this.out = out;
        server = new class_3176(Thread.currentThread(), new class_32.class_5143(worldDirectory), null, null, Proxy.NO_PROXY, null, null, null);
        server.start();
        class_1937.OBSERVERS.clear();
        class_1937.OBSERVERS.add(event -> out.println("[world] " + event));
        player = new class_3222(server, server.method_30002(), net.minecraft.client.main.Main.PLAYER);
        class_2535 connection = new class_2535();
        connection.connect(new RemoteClient());
        server.method_3760().method_14570(connection, player);
    }

    public static void main(String[] args) throws IOException {
        Main game = new Main(Path.of(System.getProperty("minesettlements.world", "run/world")), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!game.input(line)) return;
        }
        // End of input is handled the same way as a typed quit.
        game.input("quit");
    }

    /** Acts on one input line; false once the server has stopped. */
    public boolean input(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "gamemode" -> server.executeCommand(player, line.trim());
            case "tick" -> {
                for (int i = 0; i < (words.length > 1 ? Integer.parseInt(words[1]) : 1); i++) server.method_3748(() -> true);
            }
            case "quit" -> {
                server.method_3747(true);
                out.println("[saved] " + server.method_27050(class_5218.field_24188));
                return false;
            }
            default -> out.println("[unknown input] " + line);
        }
        return true;
    }

    /** The connected player's client, seen from the server: what reaches it is printed. */
    private class RemoteClient implements class_2602 {
        @Override public void method_11120(class_2678 packet) { out.println("[client] joined in " + packet.gameMode.method_8381()); }
        @Override public void method_11085(class_2668 packet) { out.println("[client] game mode " + (int) packet.value); }
        @Override public void method_43596(class_7439 packet) { out.println("[chat] " + packet.content.getString()); }
        @Override public void method_11106(class_2788 packet) { }
        @Override public void method_11113(class_2703 packet) { out.println("[client] player list " + packet.action); }
        @Override public void method_11152(class_2658 packet) { out.println("[packet] " + packet.channel); }
        @Override public class_2535 method_2872() { return null; }
        @Override public void method_10839(class_2561 reason) { out.println("[client] disconnected: " + reason.getString()); }
    }
}
