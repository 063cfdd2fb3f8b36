/*
 * Stores settlements per world as an NBT file in a "minesettlements" folder of the server's save
 * directory, one file per dimension path. register hooks two server world events. On unload it
 * writes every settlement of that world together with the static civilian and settlement id
 * counters. On load it reads the file back, restores the counters and registers each settlement
 * whose isSuccesfull is true. A file that exists but fails to read is remembered, so the next
 * unload leaves it as it is instead of writing over it.
 */
package com.galtara.minesettlements.utils;

import com.galtara.minesettlements.components.CivilianComponentProvider;
import com.galtara.minesettlements.components.Components;
import com.galtara.minesettlements.components.Settlements;
import com.galtara.minesettlements.entities.civilians.CivilianConstants;
import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.managers.SettlementManager;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2507;
import net.minecraft.class_5218;

public class BackupUtil {

	// Save files that existed but could not be read on load; they are left untouched on unload.
	private static final Set<String> UNREADABLE_FILES = new HashSet<>();

	public static void register() {
		// Save settlement data when a world unloads
		ServerWorldEvents.UNLOAD.register((server, world) -> {
			// Worlds with field_9236 set are skipped in both handlers, so only server worlds read
			// or write these files.
			if (world.field_9236) {
				return;
			}
			// Folder inside the directory returned for class_5218.field_24188; it is created on
			// the first unload that needs it.
			File saveFolder = new File(server.method_27050(class_5218.field_24188).toFile(), "minesettlements");
			if (!saveFolder.exists()) {
				saveFolder.mkdirs();
			}
			class_2487 tag = new class_2487();
			class_2499 settlements = new class_2499();
			SettlementManager.getSettlementsByLevel(world).forEach(settlement -> settlements.add(settlement.saveToNBT()));
			tag.method_10566("settlements", settlements);
			// The counters are static and shared by all worlds, so every world's file stores the
			// values at the time that world unloads, and on load the last world read sets them.
			tag.method_10569("lastCivilianId", CivilianConstants.CIVILIAN_ID);
			tag.method_10569("settlementId", CivilianConstants.SETTLEMENT_ID);
			try {
				// File name from the dimension path only, e.g. path "overworld" gives
				// minesettlements-overworld.dat.
				File saveFile = new File(saveFolder, "minesettlements-" + world.method_27983().method_29177().method_12832() + ".dat");
				// Checked after the tag is built; a file marked unreadable is not written at all
				// on this unload.
				if (UNREADABLE_FILES.contains(saveFile.getAbsolutePath())) {
					return;
				}
				class_2507.method_10630(tag, saveFile);
			}
			catch (IOException e) {
				// A failed write is only printed, so that world's data from this session is not
				// stored.
				e.printStackTrace();
			}
		});

		// Load settlement data when a world loads
		ServerWorldEvents.LOAD.register((server, world) -> {
			if (world.field_9236) {
				return;
			}
			// Must build the same path as the unload handler, or saved data would not be found.
			File save_file = new File(server.method_27050(class_5218.field_24188).toFile(), "minesettlements/minesettlements-" + world.method_27983().method_29177().method_12832() + ".dat");
			if(!save_file.exists()) {
				return;
			}
			class_2487 tag = null;
			try {
				tag = class_2507.method_10633(save_file);
				// A successful read clears an earlier failure mark, so later unloads save normally
				// again.
				UNREADABLE_FILES.remove(save_file.getAbsolutePath());
			}
			catch (IOException e) {
				// The mark is keyed by absolute path, matching the check in the unload handler.
				UNREADABLE_FILES.add(save_file.getAbsolutePath());
				e.printStackTrace();
			}
			if (tag == null) {
				return;
			}
			CivilianConstants.CIVILIAN_ID = tag.method_10550("lastCivilianId");
			CivilianConstants.SETTLEMENT_ID = tag.method_10550("settlementId");
			// Type 10 asks for a list of compound tags; a list stored with another element type
			// comes back empty, so no settlements are restored.
			class_2499 settlementsTag = tag.method_10554("settlements", 10);
			Settlements settlements = ((CivilianComponentProvider) Components.LEVEL_SETTLEMENTS.get(world)).getValue();
			settlementsTag.forEach(settlementTag -> {
				Settlement settlement = new Settlement((class_2487) settlementTag, world);
				// Settlements that report failure are dropped without notice, and because they are
				// never registered, the next unload does not save them.
				if (settlement.isSuccesfull()) {
					settlements.registerSettlement(settlement);
				}
			});
		});
	}
}
