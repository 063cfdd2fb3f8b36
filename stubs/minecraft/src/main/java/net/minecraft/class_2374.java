package net.minecraft;

/** Stand-in for net/minecraft/util/math/Position. */
public interface class_2374 {
    default double method_10214() { return 0; }  // getY
    default double method_10215() { return 0; }  // getZ
    default double method_10216() { return 0; }  // getX
}
