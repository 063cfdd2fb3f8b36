package net.minecraft;

/** Stand-in for net/minecraft/client/gui/Narratable. */
public interface class_6383 {
    default void method_37020(class_6382 arg0) {  }  // appendNarrations
}
