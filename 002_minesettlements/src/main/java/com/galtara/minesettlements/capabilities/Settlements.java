/*
 * Registers settlements keyed by each one's id. Registering a second settlement with an existing
 * id replaces the first, and unregistering an unknown id does nothing.
 */
package com.galtara.minesettlements.capabilities;

import com.galtara.minesettlements.managers.Settlement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Settlements {

    private final Map<Integer, Settlement> settlements = new HashMap<>();

    public void registerSettlement(Settlement settlement) {
        settlements.put(settlement.getId(), settlement);
    }

    public List<Settlement> getSettlements() {
        // Returns a new list, so callers can change it without touching the map; its order follows
        // the hash map and is not fixed.
        return new ArrayList<>(settlements.values());
    }

    public Settlement getSettlement(int id) {
        // Null when no settlement has this id.
        return settlements.get(id);
    }

    public void unRegisterSettlement(int id) {
        settlements.remove(id);
    }

}
