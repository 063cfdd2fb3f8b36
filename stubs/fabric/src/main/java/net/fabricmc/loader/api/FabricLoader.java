package net.fabricmc.loader.api;

/** Stand-in for Fabric Loader's FabricLoader: the single loader instance and its mapping resolver. */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private final MappingResolver mappingResolver = new MappingResolver();

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public MappingResolver getMappingResolver() {
        return mappingResolver;
    }
}
