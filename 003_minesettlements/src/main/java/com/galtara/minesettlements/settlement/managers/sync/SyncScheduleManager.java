/*
 * On each tick, sends the given player one packet per queued sync type, then empties the queue.
 * Each packet is built from the settlement's state at send time, so three item changes within one
 * tick produce a single SyncItems packet that carries the final counts.
 */
package com.galtara.minesettlements.settlement.managers.sync;

import com.galtara.minesettlements.packet.networking.ClientPacket;
import com.galtara.minesettlements.packet.networking.Networking;
import com.galtara.minesettlements.packet.sync.SyncCivilianCountPacket;
import com.galtara.minesettlements.packet.sync.SyncItems;
import com.galtara.minesettlements.settlement.SyncScheduleTypes;
import com.galtara.minesettlements.settlement.managers.Manager;
import com.galtara.minesettlements.settlement.sever.Settlement;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_3222;

public class SyncScheduleManager extends Manager implements ISyncScheduleManager{

    private final List<SyncScheduleTypes> list = new ArrayList<>();

    public SyncScheduleManager(Settlement settlement) {
        super(settlement);
    }

    @Override
    public void tick(class_3222 player) {
        if (!getList().isEmpty()) {
            // With no player, the queued types are dropped rather than kept for a later tick.
            if (player == null){getList().clear(); return;}
            getList().forEach(types -> {
                ClientPacket packet1 = switch (types) {
                    case CIVILIAN_COUNT -> new SyncCivilianCountPacket(getSettlement().civilians.size());
                    case ITEMS -> new SyncItems(getSettlement().getResourceManager().toClientItems());
                };
                Networking.send(player, packet1);
            });
            // Clearing after the loop, not inside it, avoids changing the list while forEach walks
            // it.
            getList().clear();
        }
    }

    @Override
    public List<SyncScheduleTypes> getList() {
        return list;
    }
}
