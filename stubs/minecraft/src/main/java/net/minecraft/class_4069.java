package net.minecraft;

/** Stand-in for net/minecraft/client/gui/ParentElement. */
public interface class_4069 extends class_364 {
    java.util.List<? extends class_364> method_25396();  // children
    class_364 method_25399();  // getFocused
}
