package net.minecraft;

/** Stand-in for net/minecraft/item/ShovelItem. */
public class class_1821 extends class_1766 {
    public class_1821(class_1792.class_1793 settings) { super(settings); }
}
