package net.minecraft;

/** Stand-in for net/minecraft/item/BucketItem. */
public class class_1755 extends class_1792 {
    public class_1755(class_3611 fluid, class_1792.class_1793 settings) { super(settings); this.field_7905 = fluid; }
    public class_3611 field_7905;  // fluid
}
