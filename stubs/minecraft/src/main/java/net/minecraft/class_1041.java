package net.minecraft;

/** Stand-in for net/minecraft/client/util/Window. */
public class class_1041 {
    public int method_4480() { return 0; }  // getWidth
    public int method_4486() { return 0; }  // getScaledWidth
    public int method_4502() { return 0; }  // getScaledHeight
    public int method_4507() { return 0; }  // getHeight
}
