package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import org.lwjgl.glfw.GLFW;

import net.minecraft.class_1041;
import net.minecraft.class_1132;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_239;
import net.minecraft.class_2966;
import net.minecraft.class_310;
import net.minecraft.class_32;
import net.minecraft.class_327;
import net.minecraft.class_338;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_437;
import net.minecraft.class_542;

/**
 * The stand-in game's start: a client joined to an integrated server, driven by the player's input
 * read as lines (the mouse, keyboard and chat of the real game), printing what the player would see
 * change: chat messages, screens, text drawn on the HUD, what the cursor aims at, and the world's
 * block changes and entities spawned or removed.
 *
 * <p>Input lines: {@code gamemode MODE}, {@code cursor X Y} (window pixels, 854x480),
 * {@code click left|right|middle}, {@code key NAME[+NAME]} (GLFW key names, e.g. E, ESCAPE, F3+F4),
 * {@code hold NAME} / {@code release NAME}, {@code tick N}, {@code quit}.
 */
public class Main {
    /** The one player of the stand-in game (an offline-mode UUID, the same at every start). */
    public static final GameProfile PLAYER = new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)), "Player");

    public final class_310 client;
    public final class_1132 server;
    private final PrintStream out;
    private Set<String> shownHud = new LinkedHashSet<>();
    private final List<String> frameText = new ArrayList<>();
    private class_437 shownScreen;
    private String shownTarget;

    public Main(Path worldDirectory, PrintStream out) {
        this.out = out;
        class_2966.method_12851();
        this.client = new class_310(new class_542());
        this.server = new class_1132(Thread.currentThread(), new class_32.class_5143(worldDirectory), null, null, Proxy.NO_PROXY, null, null, null);
        server.start();
        class_1937.OBSERVERS.clear();
        class_1937.OBSERVERS.add(event -> out.println("[world] " + event));
        client.joinIntegratedServer(server, PLAYER);
        frame();
        report();
    }

    public static void main(String[] args) throws IOException {
        Path world = Path.of(System.getProperty("minesettlements.world", "run/world"));
        Main game = new Main(world, System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!game.input(line)) return;
        }
        game.input("quit");
    }

    /** Acts on one input line; false once the game has quit. */
    public boolean input(String line) {
        String[] words = line.trim().split("\\s+");
        long window = class_1041.HANDLE;
        switch (words[0]) {
            case "gamemode" -> {
                client.field_1724.method_44099(line.trim());
                server.runTasks();
                frame();
            }
            case "cursor" -> {
                client.field_1729.method_1600(window, Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                frame();
            }
            case "click" -> {
                int button = switch (words[1]) {
                    case "left" -> GLFW.GLFW_MOUSE_BUTTON_LEFT;
                    case "right" -> GLFW.GLFW_MOUSE_BUTTON_RIGHT;
                    default -> GLFW.GLFW_MOUSE_BUTTON_MIDDLE;
                };
                client.field_1729.method_1601(window, button, GLFW.GLFW_PRESS, 0);
                client.method_1574();
                server.runTasks();
                client.field_1729.method_1601(window, button, GLFW.GLFW_RELEASE, 0);
                frame();
            }
            case "key" -> {
                String[] keys = words[1].split("\\+");
                for (String key : keys) client.field_1774.method_1466(window, keyCode(key), 0, GLFW.GLFW_PRESS, 0);
                client.method_1574();
                server.runTasks();
                for (int i = keys.length - 1; i >= 0; i--) client.field_1774.method_1466(window, keyCode(keys[i]), 0, GLFW.GLFW_RELEASE, 0);
                frame();
            }
            case "hold", "release" -> {
                client.field_1774.method_1466(window, keyCode(words[1]), 0, words[0].equals("hold") ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE, 0);
                frame();
            }
            case "tick" -> {
                int n = words.length > 1 ? Integer.parseInt(words[1]) : 1;
                for (int i = 0; i < n; i++) tick();
            }
            case "quit" -> {
                server.method_3747(true);
                out.println("[saved] " + server.method_27050(net.minecraft.class_5218.field_24188));
                return false;
            }
            default -> out.println("[unknown input] " + line);
        }
        report();
        return true;
    }

    private static int keyCode(String name) {
        try {
            return GLFW.class.getField("GLFW_KEY_" + name.toUpperCase()).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No key " + name);
        }
    }

    /** One game tick: the server, the client, then a frame. */
    public void tick() {
        server.method_3748(() -> true);
        client.method_1574();
        frame();
    }

    /** Draws a frame, keeping the text it drew. */
    private void frame() {
        synchronized (class_327.DRAWN) {
            class_327.DRAWN.clear();
        }
        client.method_1523(true);
        synchronized (class_327.DRAWN) {
            frameText.clear();
            frameText.addAll(class_327.DRAWN);
        }
    }

    /** Prints what changed for the player since the last report. */
    private void report() {
        synchronized (class_338.NEW_MESSAGES) {
            class_338.NEW_MESSAGES.forEach(m -> out.println("[chat] " + m));
            class_338.NEW_MESSAGES.clear();
        }
        if (client.field_1755 != shownScreen) {
            shownScreen = client.field_1755;
            out.println(shownScreen == null ? "[screen] closed" : "[screen] " + shownScreen.getClass().getSimpleName() + " \"" + shownScreen.method_25440().getString() + "\"");
        }
        Set<String> hud = new LinkedHashSet<>(frameText);
        for (String text : hud) if (!shownHud.contains(text)) out.println("[hud] " + text);
        shownHud = hud;
        String target = describe(client.field_1765);
        if (target != null && !target.equals(shownTarget)) out.println("[target] " + target);
        shownTarget = target;
    }

    private String describe(class_239 hit) {
        if (hit instanceof class_3966 entityHit) {
            class_1297 e = entityHit.method_17782();
            return "entity " + e.method_5628() + " " + class_2378.field_11145.method_10221(e.method_5864());
        }
        if (hit instanceof class_3965 blockHit && hit.method_17783() == class_239.class_240.field_1332) {
            class_2338 p = blockHit.method_17777();
            return "block " + client.field_1687.method_8320(p) + " at " + p.method_10263() + " " + p.method_10264() + " " + p.method_10260() + " (" + blockHit.method_17780() + " face)";
        }
        return null;
    }
}
