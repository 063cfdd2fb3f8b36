package net.minecraft;

/** Stand-in for Minecraft's FluidTags. */
public class class_3486 {
    public static final class_6862<class_3611> field_15517 = class_6862.of("water", class_3612.field_15910);  // WATER
    public static final class_6862<class_3611> field_15518 = class_6862.of("lava", class_3612.field_15908);  // LAVA
}
