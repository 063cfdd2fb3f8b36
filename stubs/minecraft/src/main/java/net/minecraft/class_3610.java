package net.minecraft;

/** Stand-in for net/minecraft/fluid/FluidState. */
public class class_3610 {
    public class_2680 method_15759() { return null; }  // getBlockState
    public boolean method_15769() { return false; }  // isEmpty
    public class_3611 method_15772() { return null; }  // getFluid
}
