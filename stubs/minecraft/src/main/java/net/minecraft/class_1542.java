package net.minecraft;

/** Stand-in for net/minecraft/entity/ItemEntity. */
public class class_1542 extends class_1297 {
    public class_1542(class_1299<? extends class_1542> type, class_1937 world) { super(type, world); }
    public class_1799 method_6983() { return null; }  // getStack
}
