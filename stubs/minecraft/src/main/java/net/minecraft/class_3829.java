package net.minecraft;

/** Stand-in for net/minecraft/util/Clearable. */
public interface class_3829 {
    default void method_5448() {  }  // clear
}
