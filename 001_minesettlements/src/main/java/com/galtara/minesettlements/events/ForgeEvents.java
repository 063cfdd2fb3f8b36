/*
 * Registers the mod's server and client hooks in one call to registerEvents. Each server tick
 * calls onTick on every settlement from SettlementManager, and server start runs
 * RegistryInformation.init. On server stop, each player with a stored PLAYER_OPEN vector gets
 * method_5702, method_7336 and method_5859 applied with that position. Client ticks send a
 * MultiToolChangePacket while a key is held, throttled by delay.
 */
package com.galtara.minesettlements.events;

import com.galtara.minesettlements.components.Components;
import com.galtara.minesettlements.initializers.ModItems;
import com.galtara.minesettlements.initializers.ModKeys;
import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.packets.client.keys.MultiToolChangePacket;
import com.galtara.minesettlements.packets.networking.Networking;
import com.galtara.minesettlements.utils.RegistryInformation;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1268;
import net.minecraft.class_2183;
import net.minecraft.class_243;

public class ForgeEvents {
	/**
	 * Schedule.tick removes an entry from this list once its runnable has run.
	 */
	public static final List<Schedule> schedules = new ArrayList<>();
	private static int delay = 0;

	public static void registerEvents() {
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			SettlementManager.getAllSettlements(server).forEach(Settlement::onTick);
		});

		ServerLifecycleEvents.SERVER_STARTING.register(RegistryInformation::init);

		ServerLifecycleEvents.SERVER_STOPPING.register(server -> server.method_3760().method_14571().forEach(player -> {
			if (Components.PLAYER_OPEN.get(player).getValue().getVec() != null) {
				class_243 pos = Components.PLAYER_OPEN.get(player).getValue().getVec();
				player.method_5702(class_2183.class_2184.field_9851, pos);
				player.method_7336(player.field_13974.method_30119());
				player.method_5859(pos.field_1352, pos.field_1351, pos.field_1350);
			}
		}));

		ClientTickEvents.END_CLIENT_TICK.register((client) -> {
			// Short-circuiting moves delay only while the key is held, and the post-decrement
			// tests the old value. The first send can happen on the second held tick; after a
			// send, the next needs 12 more held ticks with MULTI_TOOL in the main hand.
			if (ModKeys.MULTI_TOOL_CHANGE.method_1434() && delay-- < 0 && client.field_1724.method_5998(class_1268.field_5808).method_31574(ModItems.MULTI_TOOL)) {
				delay = 10;
				Networking.send(new MultiToolChangePacket());
			}
		});
	}
}
