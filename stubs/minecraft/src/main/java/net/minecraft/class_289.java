package net.minecraft;

/** Stand-in for net/minecraft/client/render/Tessellator. */
public class class_289 {
    public static class_289 method_1348() { return null; }  // getInstance
    public class_287 method_1349() { return null; }  // getBuffer
    public void method_1350() {  }  // draw
}
