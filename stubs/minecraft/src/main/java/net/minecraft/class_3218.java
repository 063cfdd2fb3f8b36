package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import com.mojang.datafixers.util.Pair;

import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Minecraft's ServerWorld: the server's flat overworld, a few oak trees and animals near
 * the spawn, ticking its entities; saved with the world as world.nbt (changed blocks, block entities,
 * entities other than players).
 */
public class class_3218 extends class_1937 implements class_5425 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override public MinecraftServer method_8503() { return server; }  // getServer

    /** The first time the world is made: three oak trees and three animals near the spawn. */
    public void populate() {
        for (int[] tree : new int[][]{{8, 2}, {-7, 6}, {5, -9}}) {
            class_2338 base = new class_2338(tree[0], 4, tree[1]);
            for (int x = -2; x <= 2; x++)
                for (int z = -2; z <= 2; z++)
                    for (int y = 2; y <= 4; y++)
                        if (Math.abs(x) + Math.abs(z) < 4 && !(x == 0 && z == 0 && y < 4)) method_8501(base.method_10069(x, y, z), class_2246.field_10503.method_9564());
            for (int y = 0; y < 4; y++) method_8501(base.method_10069(0, y, 0), class_2246.field_10431.method_9564());
        }
        spawnAnimal(class_1299.field_6085, 4, -4);
        spawnAnimal(class_1299.field_6085, -5, -3);
        spawnAnimal(class_1299.field_6093, 3, 6);
    }

    private void spawnAnimal(class_1299<? extends class_1297> type, int x, int z) {
        class_1297 animal = type.method_5883(this);
        animal.method_5814(x + 0.5, 4, z + 0.5);
        method_8649(animal);
    }

    /** One server tick of every entity. */
    public void method_18765(java.util.function.BooleanSupplier shouldKeepTicking) {  // tick
        for (class_1297 entity : method_18112()) {
            if (!entity.method_31481()) entity.method_5773();
        }
    }

    public class_1297 method_14190(UUID uuid) {  // getEntity
        for (class_1297 e : method_18112()) if (e.method_5667().equals(uuid)) return e;
        return null;
    }

    public List<class_3222> method_18456() {  // getPlayers
        return server.method_3760().method_14571();
    }

    public boolean method_17988(int x, int z, boolean forced) { return true; }  // setChunkForced
    public Pair<class_2338, class_6880<class_1959>> method_24500(Predicate<class_6880<class_1959>> predicate, class_2338 pos, int radius, int step) { return null; }  // locateBiome
    public void method_8448() { }  // updateSleepingPlayers

    /** Writes the changed blocks, block entities and non-player entities. */
    public void save(File file) {
        class_2487 root = new class_2487();
        class_2499 blockList = new class_2499();
        for (Map.Entry<class_2338, class_2680> e : blocks.entrySet()) {
            class_2487 tag = class_2512.method_10692(e.getKey());
            tag.method_10566("state", class_2512.method_10686(e.getValue()));
            class_2586 be = blockEntities.get(e.getKey());
            if (be != null) tag.method_10566("entity", be.method_38244());
            blockList.add(tag);
        }
        root.method_10566("blocks", blockList);
        class_2499 entityList = new class_2499();
        for (class_1297 e : method_18112()) {
            if (!(e instanceof class_1657)) entityList.add(e.method_5647(new class_2487()));
        }
        root.method_10566("entities", entityList);
        try {
            class_2507.method_30614(root, file);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /** Reads the blocks {@link #save} wrote (entities wait for {@link #loadEntities}); false when there is no such file. */
    public boolean load(File file) {
        if (!file.exists()) return false;
        class_2487 root;
        try {
            root = class_2507.method_30613(file);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        for (class_2520 element : root.method_10554("blocks", 10)) {
            class_2487 tag = (class_2487) element;
            class_2338 pos = class_2512.method_10691(tag);
            method_8652(pos, class_2512.method_10681(tag.method_10562("state")), 3);
            class_2586 be = method_8321(pos);
            if (be != null && tag.method_10545("entity")) be.method_11014(tag.method_10562("entity"));
        }
        pendingEntities = root.method_10554("entities", 10);
        return true;
    }

    private class_2499 pendingEntities = new class_2499();

    /** Brings the saved entities back, as their chunks load once the server has started. */
    public void loadEntities() {
        for (class_2520 element : pendingEntities) {
            class_1297 entity = class_1299.loadEntity((class_2487) element, this);
            if (entity != null && !entity.method_31481()) method_8649(entity);
        }
        pendingEntities = new class_2499();
    }
}
