package net.minecraft;

/** Stand-in for Minecraft's Fluid: its bucket and its block. */
public abstract class class_3611 {
    public class_1792 method_15774() { return this == class_3612.field_15910 ? class_1802.field_8705 : this == class_3612.field_15908 ? class_1802.field_8187 : class_1802.field_8162; }  // getBucketItem
    /**
     * Builds a new state on each call, unlike Minecraft, which returns one cached default state.
     */
    public class_3610 method_15785() { return new class_3610(this, (this == class_3612.field_15910 ? class_2246.field_10382 : this == class_3612.field_15908 ? class_2246.field_10164 : class_2246.field_10124).method_9564()); }  // getDefaultState
    public boolean method_15791(class_6862<class_3611> tag) { return tag.contains(this); }  // isIn
}
