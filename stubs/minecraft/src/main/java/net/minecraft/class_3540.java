package net.minecraft;

/** Stand-in for net/minecraft/client/util/SmoothUtil. */
public class class_3540 {
    public void method_15428() {  }  // clear
    public double method_15429(double arg0, double arg1) { return 0; }  // smooth
}
