package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.class_5601;
import net.minecraft.class_5607;

/**
 * Stand-in for Fabric API's EntityModelLayerRegistry: records the model-data provider of each
 * entity model layer. The host reads them back with {@link #get} / {@link #getAll}.
 */
public final class EntityModelLayerRegistry {
    private static final Map<class_5601, TexturedModelDataProvider> PROVIDERS = new LinkedHashMap<>();

    private EntityModelLayerRegistry() {
    }

    /** Registers the provider for the layer; a later call for the same layer replaces it. */
    public static synchronized void registerModelLayer(class_5601 modelLayer, TexturedModelDataProvider provider) {
        Objects.requireNonNull(modelLayer, "modelLayer");
        Objects.requireNonNull(provider, "provider");
        PROVIDERS.put(modelLayer, provider);
    }

    /** Host hook: the provider registered for the layer, or null. */
    public static synchronized TexturedModelDataProvider get(class_5601 modelLayer) {
        return PROVIDERS.get(modelLayer);
    }

    /** Host hook: a snapshot of all registrations, in registration order. */
    public static synchronized Map<class_5601, TexturedModelDataProvider> getAll() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(PROVIDERS));
    }

    /** Builds the textured model data of one layer. */
    @FunctionalInterface
    public interface TexturedModelDataProvider {
        class_5607 createModelData();
    }
}
