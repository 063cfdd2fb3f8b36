package net.minecraft;

/** Stand-in for net/minecraft/entity/data/TrackedDataHandlerRegistry. */
public class class_2943 {
    public static class_2941 field_13313;  // OPTIONAL_UUID
}
