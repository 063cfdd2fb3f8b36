package net.minecraft;

/** Stand-in for net/minecraft/inventory/Inventory. */
public interface class_1263 extends class_3829 {
    default boolean method_18862(java.util.Set arg0) { return false; }  // containsAny
    default class_1799 method_5438(int arg0) { return null; }  // getStack
    default int method_5439() { return 0; }  // size
    default int method_5444() { return 0; }  // getMaxCountPerStack
    default void method_5447(int arg0, class_1799 arg1) {  }  // setStack
}
