package net.minecraft;

/** Stand-in for net/minecraft/inventory/SimpleInventory. */
public class class_1277 implements class_1263 {
    public class_1277(int size) { }
    public class_1799 method_5491(class_1799 arg0) { return null; }  // addStack
}
