package net.minecraft;

/** Stand-in for net/minecraft/util/math/Matrix4f. */
public class class_1159 {
    public void method_22670(class_1158 arg0) {  }  // multiply
    public class_1159 method_22673() { return null; }  // copy
    public void method_4932(java.nio.FloatBuffer arg0) {  }  // writeColumnMajor
}
