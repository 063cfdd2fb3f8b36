/*
 * Saves and restores every registered settlement as one NBT file under the directory the server
 * returns for class_5218.field_24188. backup wraps each settlement's serialized data with its UUID
 * into a list under "settlements"; load reads the same layout back, rebuilding each Settlement and
 * registering it under its stored UUID. Read and write failures are printed, not thrown.
 */
package com.galtara.minesettlements.events;

import com.galtara.minesettlements.settlement.sever.ISettlementManager;
import com.galtara.minesettlements.settlement.sever.Settlement;

import java.io.File;
import java.io.IOException;

import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2507;
import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

public class BackupHandler {
    private static File getFileForLevel(MinecraftServer server) {
        return new File(server.method_27050(class_5218.field_24188).toFile(), "minesettlements/settlements.nbt");
    }

    public static void backup(MinecraftServer server, ISettlementManager settlementManager) {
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
            // The exception is swallowed, so callers cannot tell that a backup was not written.
            e.printStackTrace();
        }
    }

    public static void load(MinecraftServer server, ISettlementManager settlementManager) {
        class_2487 tag = readFromFile(getFileForLevel(server));
        // A missing file yields null, leaving the manager untouched.
        if(tag == null) return;

        // 10 is the compound tag type id
        class_2499 settlements = tag.method_10554("settlements", 10);
        
        settlements.forEach(t -> {
            class_2487 settlementTag = (class_2487) t;

            // Each settlement is rebuilt with server.method_30002() as its second argument.
            Settlement settlement = new Settlement(settlementTag.method_10562("data"), server.method_30002());

            settlementManager.registerSettlement(settlementTag.method_25926("uuid"), settlement);
        });
    }

    private static class_2487 readFromFile(File file) {
        if(!file.exists()) return null;

        try {
            return class_2507.method_30613(file);
        } catch (IOException e) {
            e.printStackTrace();
            // The unreadable file is moved aside, so the next backup does not overwrite it.
            file.renameTo(new File(file.getPath() + ".unreadable"));
            // An empty compound is returned instead of null, so load goes on to read the list from
            // an empty tag.
            return new class_2487();
        }
    }
}
