package net.minecraft;

/** Stand-in for Minecraft's EntityAttributeInstance: one attribute's base value (no modifiers). */
public class class_1324 {
    private final class_1320 attribute;
    private double baseValue;

    public class_1324(class_1320 attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public class_1320 method_6198() { return attribute; }  // getAttribute
    public void method_6192(double value) { baseValue = value; }  // setBaseValue
    public double method_6201() { return baseValue; }  // getBaseValue
    public double method_6194() { return baseValue; }  // getValue
}
