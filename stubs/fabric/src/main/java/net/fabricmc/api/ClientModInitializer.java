package net.fabricmc.api;

/** Stand-in for Fabric Loader's ClientModInitializer: the client-only entry point of a mod. */
@FunctionalInterface
public interface ClientModInitializer {
    /** Called once by the host on the client, after every ModInitializer has run. */
    void onInitializeClient();
}
