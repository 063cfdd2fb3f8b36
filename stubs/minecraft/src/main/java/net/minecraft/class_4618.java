package net.minecraft;

/** Stand-in for net/minecraft/client/render/OutlineVertexConsumerProvider. */
public class class_4618 implements class_4597 {
    public class_4588 getBuffer(class_1921 layer) { return new class_287(256); }
}
