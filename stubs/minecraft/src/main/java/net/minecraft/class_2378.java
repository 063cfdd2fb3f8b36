package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/** Stand-in for Minecraft's Registry: ids to objects, in registration order. */
public class class_2378<T> {
    public static final class_2348<class_2248> field_11146 = new class_2348<>();  // BLOCK
    public static final class_2348<class_1792> field_11142 = new class_2348<>();  // ITEM
    public static final class_2348<class_1299<?>> field_11145 = new class_2348<>();  // ENTITY_TYPE
    public static final class_2378<class_2591<?>> field_11137 = new class_2378<>();  // BLOCK_ENTITY_TYPE
    public static final class_2378<class_3917<?>> field_17429 = new class_2378<>();  // SCREEN_HANDLER
    /**
     * Stays null here.
     */
    public static class_5321 field_25298;  // WORLD_KEY

    static {
        class_2966.method_12851();
    }

    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    public static <V, R extends V> R method_10230(class_2378<V> registry, class_2960 id, R entry) {  // register
        registry.byId.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public static <V, R extends V> R method_10226(class_2378<V> registry, String id, R entry) {  // register
        return method_10230(registry, new class_2960(id), entry);
    }

    public Stream<T> method_10220() { return byId.values().stream(); }  // stream
    public class_2960 method_10221(T entry) { return ids.get(entry); }  // getId
    public T method_10223(class_2960 id) { return byId.get(id); }  // get
    public boolean method_10250(class_2960 id) { return byId.containsKey(id); }  // containsId
    public int method_10206(T entry) { return entry == null ? -1 : List.copyOf(ids.keySet()).indexOf(entry); }  // getRawId
    public T method_10200(int rawId) { return rawId < 0 || rawId >= byId.size() ? null : List.copyOf(byId.values()).get(rawId); }  // get
}
