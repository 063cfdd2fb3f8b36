package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;
import net.minecraft.class_5619;

/**
 * Stand-in for Fabric API's EntityRendererRegistry: records which renderer factory draws each
 * entity type, in the game's own registry (EntityRenderers) too, as Fabric API does. The host reads
 * the factories back with {@link #get} / {@link #getAll}.
 */
public final class EntityRendererRegistry {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new LinkedHashMap<>();

    private EntityRendererRegistry() {
    }

    /** Registers the renderer factory for the entity type; a later call for the same type replaces it. */
    public static synchronized <E extends class_1297> void register(class_1299<? extends E> entityType, class_5617<E> factory) {
        Objects.requireNonNull(entityType, "entityType");
        Objects.requireNonNull(factory, "factory");
        FACTORIES.put(entityType, factory);
        class_5619.method_32173(entityType, factory);
    }

    /** Host hook: the factory registered for the entity type, or null. */
    @SuppressWarnings("unchecked")
    public static synchronized <E extends class_1297> class_5617<E> get(class_1299<E> entityType) {
        return (class_5617<E>) FACTORIES.get(entityType);
    }

    /** Host hook: a snapshot of all registrations, in registration order. */
    public static synchronized Map<class_1299<?>, class_5617<?>> getAll() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(FACTORIES));
    }
}
