package net.minecraft;

/** Stand-in for Minecraft's BufferBuilderStorage: vertex consumers that draw nothing. */
public class class_4599 {
    private final class_4597.class_4598 entityVertexConsumers = new class_4597.class_4598();
    private final class_4618 outlineVertexConsumers = new class_4618();

    public class_4597.class_4598 method_23000() { return entityVertexConsumers; }  // getEntityVertexConsumers
    public class_4618 method_23003() { return outlineVertexConsumers; }  // getOutlineVertexConsumers
}
