package net.minecraft;

/** Stand-in for net/minecraft/util/shape/VoxelShapes. */
public class class_259 {
    public static class_265 method_1072(class_265 arg0, class_265 arg1, class_247 arg2) { return null; }  // combineAndSimplify
    public static class_265 method_1077() { return null; }  // fullCube
}
