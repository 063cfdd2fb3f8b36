package net.minecraft;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for Minecraft's TagKey: a named tag and the entries the stand-in game puts in it. */
public class class_6862<T> {
    private final class_2960 id;
    private final Set<Object> entries = ConcurrentHashMap.newKeySet();

    public class_6862(class_2960 id) {
        this.id = id;
    }

    public static <T> class_6862<T> of(String id, Object... entries) {
        class_6862<T> tag = new class_6862<>(new class_2960(id));
        tag.entries.addAll(java.util.List.of(entries));
        return tag;
    }

    public class_2960 comp_327() { return id; }  // id
    public boolean contains(Object entry) { return entries.contains(entry); }
    public void add(Object entry) { entries.add(entry); }

    @Override public String toString() { return "#" + id; }
}
