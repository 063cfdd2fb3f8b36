/*
 * Backs the ISettlementManager defaults with one mutable HashMap, handed out directly so
 * registrations go straight into it.
 */
package com.galtara.minesettlements.settlement.sever;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SettlementManager implements ISettlementManager {
    private final Map<UUID, Settlement> settlements = new HashMap<>();

    @Override
    public Map<UUID, Settlement> getSettlements() {
        return settlements;
    }
}
