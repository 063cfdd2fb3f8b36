package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_5132;
import net.minecraft.class_5135;

/**
 * Stand-in for Fabric API's FabricDefaultAttributeRegistry: records the default attributes of
 * living entity types. The host reads them back with {@link #get} / {@link #getAll}.
 *
 * <p>The built attributes go into the game's default attribute registry, as in the game.
 */
public final class FabricDefaultAttributeRegistry {
    private static final Map<class_1299<? extends class_1309>, class_5132.class_5133> ATTRIBUTES = new LinkedHashMap<>();

    private FabricDefaultAttributeRegistry() {
    }

    /** Registers the default attributes of the type; a later call for the same type replaces them. */
    public static synchronized void register(class_1299<? extends class_1309> type, class_5132.class_5133 builder) {
        Objects.requireNonNull(type, "type");
        Objects.requireNonNull(builder, "builder");
        ATTRIBUTES.put(type, builder);
        class_5135.DEFAULTS.put(type, builder.method_26866());
    }

    /** Host hook: the attributes registered for the type, or null. */
    public static synchronized class_5132.class_5133 get(class_1299<?> type) {
        return ATTRIBUTES.get(type);
    }

    /** Host hook: a snapshot of all registrations, in registration order. */
    public static synchronized Map<class_1299<? extends class_1309>, class_5132.class_5133> getAll() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(ATTRIBUTES));
    }
}
