package net.minecraft.server;

import java.io.File;
import java.net.Proxy;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import com.mojang.datafixers.DataFixer;

import net.minecraft.class_1255;
import net.minecraft.class_1863;
import net.minecraft.class_32;
import net.minecraft.class_3218;
import net.minecraft.class_3283;
import net.minecraft.class_3300;
import net.minecraft.class_3324;
import net.minecraft.class_3949;
import net.minecraft.class_3950;
import net.minecraft.class_5218;
import net.minecraft.class_5321;
import net.minecraft.class_6904;
import net.minecraft.class_7497;

/**
 * Stand-in for Minecraft's MinecraftServer: one overworld, the player list, the recipes, a tick loop
 * driven by the host, and the save folder of its world. Libraries that hook the server tick (Fabric
 * API's events, Baritone) add themselves to {@link #END_TICK}.
 */
public abstract class MinecraftServer extends class_1255 {
    /** Run at the end of every server tick, in order. */
    public static final List<Consumer<MinecraftServer>> END_TICK = new CopyOnWriteArrayList<>();

    private final class_32.class_5143 session;
    private final class_3324 playerManager = new class_3324(this);
    private final class_1863 recipeManager = new class_1863();
    private final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private class_3218 overworld;
    private int ticks;

    public MinecraftServer(Thread serverThread, class_32.class_5143 session, class_3283 dataPackManager, class_6904 saveLoader, Proxy proxy,
                           DataFixer dataFixer, class_7497 apiServices, class_3950 worldGenerationProgressListenerFactory) {
        this.session = session;
    }

    /** Makes the overworld: loaded from the save folder, or new with its trees and animals. */
    protected void method_3786(class_3949 listener) {  // createWorlds
        overworld = new class_3218(this);
        if (!overworld.load(worldFile())) overworld.populate();
    }

    private File worldFile() {
        return method_27050(class_5218.field_24188).resolve("world.nbt").toFile();
    }

    /** Starts the server as the game does: worlds made, then their entities loaded. */
    public void start() {
        net.minecraft.class_2588.loadLanguage();
        method_3786(new class_3949() { });
        overworld.loadEntities();
    }

    /** Saves the world and stops. */
    public void method_3747(boolean waitForShutdown) {  // stop
        overworld.save(worldFile());
    }

    /** Runs what was queued for the server thread (the packets and commands players sent). */
    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }

    /** One server tick: queued tasks, the world's entities, then the tick hooks. */
    public void method_3748(BooleanSupplier shouldKeepTicking) {  // tick
        ticks++;
        runTasks();
        overworld.method_18765(shouldKeepTicking);
        for (Consumer<MinecraftServer> hook : END_TICK) hook.accept(this);
    }

    public int method_3780() { return ticks; }  // getTicks

    /**
     * Runs a command a player typed (the stand-in knows "gamemode <mode>" and "summon <entity> <x> <y> <z>"),
     * answering in the player's chat.
     */
    public void executeCommand(net.minecraft.class_3222 player, String command) {
        String[] words = command.trim().split("\\s+");
        if (words.length == 2 && words[0].equals("gamemode")) {
            for (net.minecraft.class_1934 mode : net.minecraft.class_1934.values()) {
                if (!mode.method_8381().equals(words[1])) continue;
                if (player.method_7336(mode)) player.method_7353(net.minecraft.class_2561.method_43470("Set own game mode to " + mode.method_8383().getString()), false);
                return;
            }
        }
        if (words.length == 5 && words[0].equals("summon")) {
            net.minecraft.class_2960 id = new net.minecraft.class_2960(words[1]);
            if (net.minecraft.class_2378.field_11145.method_10250(id)) {
                net.minecraft.class_1297 entity = net.minecraft.class_2378.field_11145.method_10223(id).method_5883(overworld);
                if (entity != null) {
                    entity.method_5814(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                    overworld.method_8649(entity);
                    player.method_7353(net.minecraft.class_2561.method_43470("Summoned new " + id.method_12832()), false);
                    return;
                }
            }
        }
        player.method_7353(net.minecraft.class_2561.method_43470("Unknown or incomplete command: " + command), false);
    }

    @Override
    public void method_40000(Runnable task) { tasks.add(task); }  // executeSync

    public Path method_27050(class_5218 path) { return session.method_27010(path); }  // getSavePath
    public class_3218 method_30002() { return overworld; }  // getOverworld
    public class_3300 method_34864() { return null; }  // getResourceManager
    public Iterable<class_3218> method_3738() { return List.of(overworld); }  // getWorlds
    public class_3324 method_3760() { return playerManager; }  // getPlayerManager
    public class_1863 method_3772() { return recipeManager; }  // getRecipeManager
    public abstract boolean method_3816();  // isDedicated
    public class_3218 method_3847(class_5321 key) { return overworld; }  // getWorld
}
