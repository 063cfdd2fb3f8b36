package net.minecraft;

/** Stand-in for Minecraft's TelemetrySender: only the game-mode record whose id telemetry reports. */
public class class_6628 {
    /** Stand-in for TelemetrySender.PlayerGameMode. */
    public record class_6629(class_1934 comp_136, boolean comp_137) {  // gameMode, hardcore
        public int method_38735() {  // getId
            if (comp_136 == class_1934.field_9215) return comp_137 ? 2 : 0;
            if (comp_136 == class_1934.field_9220) return 1;
            if (comp_136 == class_1934.field_9216) return 3;
            if (comp_136 == class_1934.field_9219) return 6;
            return -1;
        }
    }
}
