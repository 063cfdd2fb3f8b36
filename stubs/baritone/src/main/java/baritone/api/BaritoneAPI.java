package baritone.api;

/** Stand-in for Baritone's BaritoneAPI: entry point to the provider and the global settings. */
public final class BaritoneAPI {
    private static final BaritoneProvider PROVIDER = new BaritoneProvider();
    private static final Settings SETTINGS = new Settings();

    private BaritoneAPI() {
    }

    public static BaritoneProvider getProvider() {
        return PROVIDER;
    }

    public static Settings getGlobalSettings() {
        return SETTINGS;
    }
}
