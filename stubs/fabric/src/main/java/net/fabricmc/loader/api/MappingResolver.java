package net.fabricmc.loader.api;

/**
 * Stand-in for Fabric Loader's MappingResolver. The program runs in intermediary names, so
 * mapping from the "intermediary" namespace is the identity; other namespaces are not available.
 */
public final class MappingResolver {
    /** The namespace the program runs in. */
    public static final String RUNTIME_NAMESPACE = "intermediary";

    MappingResolver() {
    }

    /**
     * Maps a class name (dotted binary name) from the given namespace to the runtime namespace.
     *
     * @throws IllegalArgumentException if namespace is not "intermediary"
     */
    public String mapClassName(String namespace, String className) {
        if (!RUNTIME_NAMESPACE.equals(namespace)) {
            throw new IllegalArgumentException("Unknown namespace '" + namespace
                    + "', only '" + RUNTIME_NAMESPACE + "' is available");
        }
        return className;
    }
}
