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
import java.util.stream.Collectors;

import com.mojang.authlib.GameProfile;

import org.lwjgl.glfw.GLFW;

import net.minecraft.class_1041;
import net.minecraft.class_1132;
import net.minecraft.class_156;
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
import net.minecraft.class_525;
import net.minecraft.class_542;
import net.minecraft.class_761;
import net.minecraft.class_918;

/**
 * The stand-in game's start: a client joined to an integrated server, driven by the player's input
 * read as lines (the mouse, keyboard and chat of the real game), printing what the player would see
 * change: chat messages, screens, text and item icons drawn on the HUD or a screen, what the cursor
 * aims at, outlines and glowing entities in the world, what the camera follows, links opened, and
 * the world's block changes and entities spawned or removed.
 *
 * <p>Input lines: {@code gamemode MODE}, {@code summon ENTITY X Y Z}, {@code cursor X Y} (window
 * pixels, 854x480), {@code click left|right|middle}, {@code key NAME[+NAME]} (GLFW key names, e.g.
 * E, ESCAPE, F3+F4), {@code hold NAME} / {@code release NAME} (a key, or the mouse button left, right
 * or middle), {@code scroll N} (the mouse wheel), {@code createworld} (opens the Create New World
 * screen, as the title screen's Singleplayer, Create New World does), {@code join} (joins the world
 * again after the pause menu's Save and Quit to Title, as picking it in the world list does),
 * {@code tick N}, {@code quit}. Outline boxes are reported by colour ({@code [outline] 4 #ff0000}).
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
    private String frameOutlines = "none";
    private String shownOutlines = "none";
    private String frameGlowing = "none";
    private String shownGlowing = "none";
    private class_1297 shownCamera;
    private String frameItems = "";
    private String shownItems = "";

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
            case "gamemode", "summon" -> {
                client.field_1724.method_44099(line.trim());
                server.runTasks();
                frame();
            }
            case "cursor" -> {
                client.field_1729.method_1600(window, Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                frame();
            }
            case "click" -> {
                int button = mouseButton(words[1]);
                client.field_1729.method_1601(window, button, GLFW.GLFW_PRESS, 0);
                client.method_1574();
                server.runTasks();
                frame();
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
                int action = words[0].equals("hold") ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE;
                if (List.of("left", "right", "middle").contains(words[1])) client.field_1729.method_1601(window, mouseButton(words[1]), action, 0);
                else client.field_1774.method_1466(window, keyCode(words[1]), 0, action, 0);
                frame();
            }
            case "scroll" -> {
                client.field_1729.method_1598(window, 0, Double.parseDouble(words[1]));
                frame();
            }
            case "join" -> {
                if (client.field_1687 == null) client.joinIntegratedServer(server, PLAYER);
                server.runTasks();
                frame();
            }
            case "createworld" -> {
                client.method_1507(new class_525(client.field_1755));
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

    private static int mouseButton(String name) {
        return switch (name) {
            case "left" -> GLFW.GLFW_MOUSE_BUTTON_LEFT;
            case "right" -> GLFW.GLFW_MOUSE_BUTTON_RIGHT;
            default -> GLFW.GLFW_MOUSE_BUTTON_MIDDLE;
        };
    }

    /** The GLFW code of a key name: a letter, a digit, F1 to F12, or one of the named keys below. */
    private static int keyCode(String name) {
        String key = name.toUpperCase();
        if (key.length() == 1 && (Character.isLetter(key.charAt(0)) || Character.isDigit(key.charAt(0)))) return key.charAt(0);
        if (key.matches("F([1-9]|1[0-2])")) return GLFW.GLFW_KEY_F1 + Integer.parseInt(key.substring(1)) - 1;
        return switch (key) {
            case "ESCAPE" -> GLFW.GLFW_KEY_ESCAPE;
            case "ENTER" -> GLFW.GLFW_KEY_ENTER;
            case "TAB" -> GLFW.GLFW_KEY_TAB;
            case "SPACE" -> GLFW.GLFW_KEY_SPACE;
            case "LEFT_SHIFT" -> GLFW.GLFW_KEY_LEFT_SHIFT;
            case "RIGHT_SHIFT" -> GLFW.GLFW_KEY_RIGHT_SHIFT;
            case "LEFT_CONTROL" -> GLFW.GLFW_KEY_LEFT_CONTROL;
            default -> throw new IllegalArgumentException("No key " + name);
        };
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
        synchronized (class_761.OUTLINES) {
            class_761.OUTLINES.clear();
        }
        synchronized (class_761.GLOWING) {
            class_761.GLOWING.clear();
        }
        synchronized (class_918.DRAWN) {
            class_918.DRAWN.clear();
        }
        client.method_1523(true);
        synchronized (class_918.DRAWN) {
            frameItems = String.join(", ", class_918.DRAWN);
        }
        synchronized (class_327.DRAWN) {
            frameText.clear();
            frameText.addAll(class_327.DRAWN);
        }
        synchronized (class_761.GLOWING) {
            frameGlowing = class_761.GLOWING.isEmpty() ? "none" : class_761.GLOWING.stream().sorted().map(id -> "entity " + id).collect(Collectors.joining(", "));
        }
        synchronized (class_761.OUTLINES) {
            frameOutlines = class_761.OUTLINES.isEmpty() ? "none" : class_761.OUTLINES.entrySet().stream().map(e -> e.getValue() + " " + e.getKey()).collect(Collectors.joining(", "));
        }
    }

    /** Prints what changed for the player since the last report. */
    private void report() {
        synchronized (class_338.NEW_MESSAGES) {
            class_338.NEW_MESSAGES.forEach(m -> out.println("[chat] " + m));
            class_338.NEW_MESSAGES.clear();
        }
        synchronized (class_156.class_158.OPENED) {
            class_156.class_158.OPENED.forEach(url -> out.println("[open] " + url));
            class_156.class_158.OPENED.clear();
        }
        if (client.field_1755 != shownScreen) {
            shownScreen = client.field_1755;
            out.println(shownScreen == null ? "[screen] closed" : "[screen] " + shownScreen.getClass().getSimpleName() + " \"" + shownScreen.method_25440().getString() + "\"");
        }
        Set<String> hud = new LinkedHashSet<>(frameText);
        for (String text : hud) if (!shownHud.contains(text)) out.println("[hud] " + text);
        shownHud = hud;
        if (!frameItems.equals(shownItems)) out.println("[items] " + (frameItems.isEmpty() ? "none" : frameItems));
        shownItems = frameItems;
        if (!frameOutlines.equals(shownOutlines)) out.println("[outline] " + frameOutlines);
        shownOutlines = frameOutlines;
        if (!frameGlowing.equals(shownGlowing)) out.println("[glow] " + frameGlowing);
        shownGlowing = frameGlowing;
        if (client.field_1719 != shownCamera) {
            if (shownCamera != null && client.field_1719 != null) out.println("[camera] " + (client.field_1719 == client.field_1724 ? "player" : "entity " + client.field_1719.method_5628() + " " + class_2378.field_11145.method_10221(client.field_1719.method_5864())));
            shownCamera = client.field_1719;
        }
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
