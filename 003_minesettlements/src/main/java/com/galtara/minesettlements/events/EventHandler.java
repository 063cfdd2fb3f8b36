/*
 * Registers two end-of-server-tick callbacks: the first ticks the settlement of each online player
 * who has one, passing that player; the second ticks every pending Schedule.
 */
package com.galtara.minesettlements.events;

import com.galtara.minesettlements.settlement.sever.ISettlementManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3222;

public class EventHandler {
    public static final List<Schedule> schedules = new ArrayList<>();

    public static void init() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            ISettlementManager manager = ISettlementManager.getFromServer(server);

            for(class_3222 player : server.method_3760().method_14571()) {
                UUID uuid = player.method_5667();
                if(manager.hasSettlement(uuid)){
                    manager.getSettlement(uuid).tick(player);
                }
            }
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Iterating a copy lets Schedule.tick remove itself from schedules mid-loop without a
            // ConcurrentModificationException; schedules added during the loop first tick on the
            // next server tick.
            List<Schedule> scheduleList = new ArrayList<>(schedules);
            scheduleList.forEach(Schedule::tick);
        });
    }
}
