package net.minecraft;

/** Stand-in for net/minecraft/client/util/telemetry/TelemetrySender. */
public class class_6628 {
    /** Stand-in for PlayerGameMode. */
    public static enum class_6629 {
        ;
        public class_1934 comp_136;  // gameMode
    }
}
