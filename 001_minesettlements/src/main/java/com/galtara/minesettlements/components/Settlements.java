/*
 * A registry of Settlement objects keyed by getId(). Registering an id that is already present
 * replaces the earlier settlement.
 */
package com.galtara.minesettlements.components;

import com.galtara.minesettlements.managers.Settlement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Settlements {
    private final Map<Integer, Settlement> settlements = new HashMap<>();

    public Settlements() {
    }

    public void registerSettlement(Settlement settlement) {
        settlements.put(settlement.getId(), settlement);
    }

    public List<Settlement> getSettlements() {
        // Returns a new list on each call, so changing it does not change the registry.
        return new ArrayList<>(settlements.values());
    }

    public Settlement getSettlement(int id) {
        // For an id that was never registered, or was unregistered, this returns null;
        // unRegisterSettlement on such an id does nothing.
        return settlements.get(id);
    }

    public void unRegisterSettlement(int id) {
        settlements.remove(id);
    }
}
