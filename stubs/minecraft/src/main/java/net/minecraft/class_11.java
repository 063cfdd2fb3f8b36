package net.minecraft;

/** Stand-in for net/minecraft/entity/ai/pathing/Path. */
public class class_11 {
    public int method_38() { return 0; }  // getLength
    public int method_39() { return 0; }  // getCurrentNodeIndex
    public class_9 method_40(int arg0) { return null; }  // getNode
}
