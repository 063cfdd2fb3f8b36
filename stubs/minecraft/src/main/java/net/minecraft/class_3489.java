package net.minecraft;

/** Stand-in for Minecraft's ItemTags. */
public class class_3489 {
    /**
     * Fixed members here; Minecraft loads tag contents from data packs.
     */
    public static final class_6862<class_1792> field_15528 = class_6862.of("saplings", class_1802.field_17535, class_1802.field_17536, class_1802.field_17537,
            class_1802.field_17538, class_1802.field_17539, class_1802.field_17540);  // SAPLINGS
}
