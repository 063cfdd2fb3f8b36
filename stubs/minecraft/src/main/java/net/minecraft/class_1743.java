package net.minecraft;

/** Stand-in for net/minecraft/item/AxeItem. */
public class class_1743 extends class_1766 {
    public class_1743(class_1792.class_1793 settings) { super(settings); }
}
