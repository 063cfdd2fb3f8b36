/*
 * Persists all settlements of a SettlementManager to one NBT file and restores them into it.
 * backup turns every map entry into a compound holding the settlement's serialized data under
 * "data" and its map key under "uuid", gathers these in a "settlements" list and writes the root
 * tag. load reads the same file and registers a new Settlement per entry under its stored key.
 * Both go through getFileForLevel, so they always agree on the location, and I/O failures are
 * printed rather than thrown.
 */
package com.galtara.minesettlements.events;

import com.galtara.minesettlements.settlement.Settlement;
import com.galtara.minesettlements.settlement.SettlementManager;

import java.io.File;
import java.io.IOException;

import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2507;
import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

public class BackupHandler {
    private static File getFileForLevel(MinecraftServer server) {
        // Resolves the relative path minesettlements/settlements.nbt against the directory the
        // server returns for class_5218.field_24188.
        return new File(server.method_27050(class_5218.field_24188).toFile(), "minesettlements/settlements.nbt");
    }

    public static void backup(MinecraftServer server, SettlementManager settlementManager) {
        class_2487 tag = new class_2487();
        class_2499 settlements = new class_2499();
        settlementManager.getSettlements().forEach((uuid, settlement) -> {
            class_2487 settlementTag = new class_2487();
            settlementTag.method_10566("data", settlement.serialize());
            settlementTag.method_25927("uuid", uuid);
            settlements.add(settlementTag);
        });
        tag.method_10566("settlements", settlements);
        writeToFile(tag, getFileForLevel(server));
    }
    
    private static void writeToFile(class_2487 tag, File file) {
        try {
            class_2507.method_30614(tag, file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void load(MinecraftServer server, SettlementManager settlementManager) {
        class_2487 tag = readFromFile(getFileForLevel(server));
        // Null means no file exists yet, so the manager is left as it was.
        if (tag == null) return;
        class_2499 settlements = tag.method_10554("settlements", 10);
        settlements.forEach(t -> {
            class_2487 settlementTag = (class_2487) t;
            Settlement settlement = new Settlement(settlementTag.method_10562("data"), server.method_30002());
            settlementManager.registerSettlement(settlementTag.method_25926("uuid"), settlement);
        });
    }

    private static class_2487 readFromFile(File file) {
        if (!file.exists()) return null;
        try {
            return class_2507.method_30613(file);
        } catch (IOException e) {
            e.printStackTrace();
            // The unreadable file is moved aside, so the next backup does not overwrite it.
            file.renameTo(new File(file.getPath() + ".unreadable"));
            // An empty tag rather than null lets load continue past its null check with nothing to
            // register.
            return new class_2487();
        }
    }
}
