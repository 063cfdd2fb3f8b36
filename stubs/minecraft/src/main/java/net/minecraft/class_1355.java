package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

/** Stand-in for Minecraft's GoalSelector: goals by priority; each tick running goals go on or stop, idle ones may start. */
public class class_1355 {
    private final List<Entry> goals = new ArrayList<>();

    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    public class_1355(Supplier<class_3695> profiler) { }

    public void method_6277(int priority, class_1352 goal) {  // add
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(e -> e.priority));
    }

    /**
     * Here any idle goal whose canStart passes starts, whereas Minecraft makes goals that share a
     * control take turns by priority.
     */
    public void method_6275() {  // tick
        for (Entry e : List.copyOf(goals)) {
            if (e.running) {
                if (e.goal.method_6266()) {
                    e.goal.method_6268();
                } else {
                    e.goal.method_6270();
                    e.running = false;
                }
            } else if (e.goal.method_6264()) {
                e.running = true;
                e.goal.method_6269();
            }
        }
    }
}
