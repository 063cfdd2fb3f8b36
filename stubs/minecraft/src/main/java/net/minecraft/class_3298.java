package net.minecraft;

/** Stand-in for net/minecraft/resource/Resource. */
public class class_3298 {
    public java.io.InputStream method_14482() { return null; }  // getInputStream
}
