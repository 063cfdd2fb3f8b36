package net.fabricmc.api;

/** Stand-in for Fabric Loader's ModInitializer: the common ("main") entry point of a mod. */
@FunctionalInterface
public interface ModInitializer {
    /** Called once by the host when the mod is loaded, before any client initializer. */
    void onInitialize();
}
