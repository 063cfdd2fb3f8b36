package net.minecraft;

/** Stand-in for Minecraft's SmoothUtil: no smoothing, the value goes through. */
public class class_3540 {
    public void method_15428() { }  // clear
    public double method_15429(double original, double smoother) { return original; }  // smooth
}
