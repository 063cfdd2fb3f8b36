package net.minecraft;

/** Stand-in for net/minecraft/client/render/BufferBuilderStorage. */
public class class_4599 {
    public class_4597.class_4598 method_23000() { return null; }  // getEntityVertexConsumers
    public class_4618 method_23003() { return null; }  // getOutlineVertexConsumers
}
