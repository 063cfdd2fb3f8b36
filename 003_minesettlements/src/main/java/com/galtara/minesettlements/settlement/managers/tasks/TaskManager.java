/*
 * Each tick pairs idle civilians with the tasks whose shouldAddMore is true, giving each such task
 * at most one civilian per tick in the map's iteration order.
 */
package com.galtara.minesettlements.settlement.managers.tasks;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.entities.ai.tasks.ITask;
import com.galtara.minesettlements.settlement.managers.Manager;
import com.galtara.minesettlements.settlement.sever.Settlement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_3222;

public class TaskManager extends Manager implements ITaskManager{

    private final Map<UUID, ITask> map = new HashMap<>();

    public TaskManager(Settlement settlement) {
        super(settlement);
    }

    @Override
    public void tick(class_3222 player) {
        Iterator<Civilian> idleCivs = getSettlement().civilians.stream().filter(Civilian::isIdle).toList().iterator();
        List<ITask> tasks = map.values().stream().filter(ITask::shouldAddMore).toList();
        if (idleCivs.hasNext() && tasks.size() != 0) {
            List<Civilian> civils = new ArrayList<>();
            idleCivs.forEachRemaining(civils::add);
            // With one idle civilian and two such tasks, only the first task in HashMap order gets
            // it; with three civilians and two tasks, the third civilian stays unassigned this
            // tick.
            for (ITask task : tasks) {
                if (civils.size() == 0) break;
                task.addCivilian(civils.remove(0));
            }
        }
    }

    @Override
    public Map<UUID, ITask> getMap() {
        return map;
    }
}
