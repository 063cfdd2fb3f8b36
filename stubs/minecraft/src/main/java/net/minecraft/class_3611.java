package net.minecraft;

/** Stand-in for net/minecraft/fluid/Fluid. */
public abstract class class_3611 {
    public class_1792 method_15774() { return null; }  // getBucketItem
    public class_3610 method_15785() { return null; }  // getDefaultState
    public boolean method_15791(class_6862 arg0) { return false; }  // isIn
}
