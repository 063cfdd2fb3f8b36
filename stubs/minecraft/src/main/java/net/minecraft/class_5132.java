package net.minecraft;

/** Stand-in for net/minecraft/entity/attribute/DefaultAttributeContainer. */
public class class_5132 {
    /** Stand-in for Builder. */
    public static class class_5133 {
        public class_5132.class_5133 method_26868(class_1320 arg0, double arg1) { return null; }  // add
    }
}
