package net.minecraft;

/** Stand-in for net/minecraft/client/render/VertexConsumer: takes vertices and draws nothing. */
public interface class_4588 {
    default void method_1344() {  }  // next
    default class_4588 method_22913(float u, float v) { return this; }  // texture
    default class_4588 method_22918(class_1159 matrix, float x, float y, float z) { return this; }  // vertex
}
