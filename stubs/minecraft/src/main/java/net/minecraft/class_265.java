package net.minecraft;

/** Stand-in for net/minecraft/util/shape/VoxelShape. */
public class class_265 {
    public double method_1105(class_2350.class_2351 arg0) { return 0; }  // getMax
    public boolean method_1110() { return false; }  // isEmpty
}
