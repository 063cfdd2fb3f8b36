package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for Minecraft's DefaultAttributeRegistry: each living entity type's default attributes. */
public class class_5135 {
    /** Filled by the game and by mods (Fabric API's FabricDefaultAttributeRegistry). */
    public static final Map<class_1299<?>, class_5132> DEFAULTS = new ConcurrentHashMap<>();

    public static class_5132 method_26873(class_1299<?> type) {  // get
        return DEFAULTS.getOrDefault(type, class_1308.method_26828().method_26866());
    }
}
