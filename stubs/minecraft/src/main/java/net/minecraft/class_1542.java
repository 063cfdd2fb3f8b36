package net.minecraft;

/** Stand-in for net/minecraft/entity/ItemEntity. */
public class class_1542 extends class_1297 {
    public class_1542(class_1299<? extends class_1542> type, class_1937 world) { super(type, world); }
    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) { super(class_1299.field_6052, world); method_5814(x, y, z); this.stack = stack; }
    private class_1799 stack = class_1799.field_8037;
    public class_1799 method_6983() { return stack; }  // getStack

    /** A player picks the stack up when it fits in the inventory. */
    @Override
    public void method_5694(class_1657 player) {  // onPlayerCollision
        if (!method_31481() && player.method_31548().method_7394(stack)) method_31472();
    }
}
