package net.minecraft;

/** Stand-in for Minecraft's Window: a fixed 854x480 window at GUI scale 2. */
public class class_1041 {
    public static final long HANDLE = 1L;

    public long method_4490() { return HANDLE; }  // getHandle
    public int method_4480() { return 854; }  // getWidth
    public int method_4507() { return 480; }  // getHeight
    public int method_4489() { return 854; }  // getFramebufferWidth
    public int method_4506() { return 480; }  // getFramebufferHeight
    public double method_4495() { return 2.0; }  // getScaleFactor
    public int method_4486() { return 427; }  // getScaledWidth
    public int method_4502() { return 240; }  // getScaledHeight
}
