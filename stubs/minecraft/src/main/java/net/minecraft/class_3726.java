package net.minecraft;

/** Stand-in for net/minecraft/block/ShapeContext. */
public interface class_3726 {
    static class_3726 method_16195(class_1297 arg0) { return null; }  // of
}
