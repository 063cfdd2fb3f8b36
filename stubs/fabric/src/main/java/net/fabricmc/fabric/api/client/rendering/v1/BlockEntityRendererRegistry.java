package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_5614;
import net.minecraft.class_5616;

/**
 * Stand-in for Fabric API's BlockEntityRendererRegistry: records which renderer factory draws
 * each block entity type, in the game's own registry (BlockEntityRendererFactories) too, as Fabric
 * API does. The host reads the factories back with {@link #get} / {@link #getAll}.
 */
public final class BlockEntityRendererRegistry {
    private static final Map<class_2591<?>, class_5614<?>> FACTORIES = new LinkedHashMap<>();

    private BlockEntityRendererRegistry() {
    }

    /** Registers the renderer factory for the type; a later call for the same type replaces it. */
    @SuppressWarnings("unchecked")
    public static synchronized <E extends class_2586> void register(class_2591<E> blockEntityType, class_5614<? super E> factory) {
        Objects.requireNonNull(blockEntityType, "blockEntityType");
        Objects.requireNonNull(factory, "factory");
        FACTORIES.put(blockEntityType, factory);
        class_5616.method_32144(blockEntityType, (class_5614<E>) factory);
    }

    /** Host hook: the factory registered for the type, or null. */
    public static synchronized class_5614<?> get(class_2591<?> blockEntityType) {
        return FACTORIES.get(blockEntityType);
    }

    /** Host hook: a snapshot of all registrations, in registration order. */
    public static synchronized Map<class_2591<?>, class_5614<?>> getAll() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(FACTORIES));
    }
}
