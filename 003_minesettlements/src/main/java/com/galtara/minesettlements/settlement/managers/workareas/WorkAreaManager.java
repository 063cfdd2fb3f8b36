/*
 * Owns a settlement's work areas: it ticks them, hands idle civilians to areas that want more
 * workers, and saves or restores all areas as an NBT list under "workareas". Areas are keyed by
 * center, and tick and deserialize both read and change the same map.
 */
package com.galtara.minesettlements.settlement.managers.workareas;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.entities.ai.work.area.IWorkArea;
import com.galtara.minesettlements.initializers.WorkAreas;
import com.galtara.minesettlements.settlement.managers.Manager;
import com.galtara.minesettlements.settlement.sever.Settlement;
import com.galtara.minesettlements.utils.INBTSerializable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3222;

public class WorkAreaManager extends Manager implements IWorkAreaManager {
    private final Map<class_2338, IWorkArea> map = new HashMap<>();


    public WorkAreaManager(Settlement settlement) {
        super(settlement);
    }

    @Override
    public void tick(class_3222 player) {
        map.values().forEach(IWorkArea::tick);
        // Stream.toList returns an unmodifiable list, so it is copied into an ArrayList below
        // before civilians are handed out with remove(0).
        List<Civilian> civilians = getSettlement().civilians.stream().filter(Civilian::isIdle).toList();
        List<IWorkArea> tasks = map.values().stream().filter(IWorkArea::shouldAddMore).toList();
        // With no idle civilian or no area wanting more, the method returns before the loop, so
        // finished areas also stay in the map until a later tick reaches them.
        if (civilians.size() == 0 || tasks.size() == 0) {
            return;
        }
        List<Civilian> civils = new ArrayList<>(civilians);
        // Each area gets at most one civilian per tick, in map iteration order: three idle
        // civilians and two wanting areas leave one civilian idle. Removing from map inside the
        // loop is allowed because the loop walks the separate tasks list.
        for (IWorkArea task : tasks) {
            if (task.finished()) {
                map.remove(task.getCenter());
                continue;
            }
            if (civils.size() == 0) {
                return;
            }
            task.addCivilian(civils.remove(0));
        }
    }

    @Override
    public Map<class_2338, IWorkArea> getMap() {
        return map;
    }

    @Override
    public class_2487 serialize() {
        class_2487 compound = new class_2487();
        class_2499 list = new class_2499();
        list.addAll(map.values().stream().map(INBTSerializable::serialize).toList());

        compound.method_10566("workareas", list);

        return compound;
    }

    @Override
    public void deserialize(class_2487 compound) {
        // 10 is the compound tag type
        class_2499 list = compound.method_10554("workareas", 10);
        list.forEach(nbtElement -> {
            class_2487 nbt = (class_2487) nbtElement;
            // Each entry's "id" string picks a new area from WorkAreas; its center is read only
            // after deserialize fills it, and loadData needs the settlement's world, which the tag
            // constructor of Settlement assigns before loading.
            IWorkArea workArea = WorkAreas.byName(nbt.method_10558("id"));
            workArea.deserialize(nbt);
            workArea.loadData(getSettlement().getWorld());
            map.put(workArea.getCenter(), workArea);
        });
    }
}
