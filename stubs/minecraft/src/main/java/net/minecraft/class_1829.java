package net.minecraft;

/** Stand-in for Minecraft's SwordItem. */
public class class_1829 extends class_1831 {
    public class_1829(class_1792.class_1793 settings) { super(settings.method_7889(1)); }
}
