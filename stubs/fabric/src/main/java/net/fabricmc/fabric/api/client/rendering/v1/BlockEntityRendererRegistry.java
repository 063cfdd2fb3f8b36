package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.class_2586;
import net.minecraft.class_2591;

/**
 * Stand-in for Fabric API's BlockEntityRendererRegistry: records which renderer factory draws
 * each block entity type. The host reads the factories back with {@link #get} / {@link #getAll}.
 *
 * <p>The factory type should be class_5614 (BlockEntityRendererFactory), which the minecraft
 * stand-in does not have yet; {@link Factory} takes its place until it does.
 */
public final class BlockEntityRendererRegistry {
    private static final Map<class_2591<?>, Factory<?>> FACTORIES = new LinkedHashMap<>();

    private BlockEntityRendererRegistry() {
    }

    /** Registers the renderer factory for the type; a later call for the same type replaces it. */
    public static synchronized <E extends class_2586> void register(class_2591<E> blockEntityType, Factory<? super E> factory) {
        Objects.requireNonNull(blockEntityType, "blockEntityType");
        Objects.requireNonNull(factory, "factory");
        FACTORIES.put(blockEntityType, factory);
    }

    /** Host hook: the factory registered for the type, or null. */
    public static synchronized Factory<?> get(class_2591<?> blockEntityType) {
        return FACTORIES.get(blockEntityType);
    }

    /** Host hook: a snapshot of all registrations, in registration order. */
    public static synchronized Map<class_2591<?>, Factory<?>> getAll() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(FACTORIES));
    }

    /**
     * Placeholder for class_5614: creates the renderer (a class_827, once that exists) from the
     * renderer context (class_5614.class_5615).
     */
    @FunctionalInterface
    public interface Factory<E extends class_2586> {
        Object create(Object context);
    }
}
