/*
 * Holds the two corners of a civilian drag box: pos is fixed at creation and end is moved by
 * selectPos.
 */
package com.galtara.minesettlements.selection;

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
        return class_2338.method_20437(pos, end).map(class_2338::method_10062).toList();
    }

    public List<Civilian> getCivilians(class_1937 level, UUID uuid) {
        // Returns only civilians whose settlement id equals the given UUID. The box from pos to
        // end is passed through method_1012 twice before the query. end must already be set by
        // selectPos.
        return level.method_18023(class_5575.method_31795(Civilian.class), new class_238(pos, end).method_1012(0, -5, 0).method_1012(0, 20, 0), (entity) -> entity.getSettlementId().equals(uuid));
    }


}
