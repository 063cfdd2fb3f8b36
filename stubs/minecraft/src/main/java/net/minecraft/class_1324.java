package net.minecraft;

/** Stand-in for net/minecraft/entity/attribute/EntityAttributeInstance. */
public class class_1324 {
    public void method_6192(double arg0) {  }  // setBaseValue
}
