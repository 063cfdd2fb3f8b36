package net.minecraft;

/** Stand-in for net/minecraft/client/gui/Drawable. */
public interface class_4068 {
    default void method_25394(class_4587 arg0, int arg1, int arg2, float arg3) {  }  // render
}
