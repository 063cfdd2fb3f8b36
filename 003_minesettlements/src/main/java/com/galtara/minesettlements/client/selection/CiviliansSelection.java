/*
 * Holds a fixed first corner and a settable second corner, lists the positions between them, and
 * queries the level for Civilian entities in that box whose settlement id equals a given UUID.
 */
package com.galtara.minesettlements.client.selection;

import com.galtara.minesettlements.entities.Civilian;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_5575;

public class CiviliansSelection {
    private final class_2338 pos;
    private class_2338 end;

    public CiviliansSelection(class_2338 pos) {
        this.pos = pos;
    }

    public void selectPos(class_2338 end) {
        this.end = end;
    }

    public List<class_2338> getPositions() {
        return class_2338.method_20437(this.pos, this.end).map(class_2338::method_10062).toList();
    }

    public List<Civilian> getCivilians(class_1937 level, UUID uuid) {
        // The box built from pos and end goes through method_1009 with -5.0 and then 20.0 on its
        // second axis before the query. selectPos must have set end first.
        return level.method_18023(class_5575.method_31795(Civilian.class), new class_238(this.pos, this.end).method_1009(0.0, -5.0, 0.0).method_1009(0.0, 20.0, 0.0),
                (entity) -> entity.getSettlementId().equals(uuid));
    }
}
