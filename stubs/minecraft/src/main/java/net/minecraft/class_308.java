package net.minecraft;

/** Stand-in for net/minecraft/client/render/DiffuseLighting. */
public class class_308 {
    public static void method_24210() {  }  // disableGuiDepthLighting
    public static void method_24211() {  }  // enableGuiDepthLighting
}
