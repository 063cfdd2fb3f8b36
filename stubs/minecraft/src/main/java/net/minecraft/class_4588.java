package net.minecraft;

/** Stand-in for net/minecraft/client/render/VertexConsumer. */
public interface class_4588 {
    default void method_1344() {  }  // next
    default class_4588 method_22913(float arg0, float arg1) { return null; }  // texture
    default class_4588 method_22918(class_1159 arg0, float arg1, float arg2, float arg3) { return null; }  // vertex
}
