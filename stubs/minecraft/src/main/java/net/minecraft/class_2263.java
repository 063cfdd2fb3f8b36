package net.minecraft;

/** Stand-in for net/minecraft/block/FluidDrainable. */
public interface class_2263 {
    /**
     * Returns null here.
     */
    default class_1799 method_9700(class_1936 arg0, class_2338 arg1, class_2680 arg2) { return null; }  // tryDrainFluid
}
