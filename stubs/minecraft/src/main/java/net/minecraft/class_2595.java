package net.minecraft;

/** Stand-in for net/minecraft/block/entity/ChestBlockEntity. */
public class class_2595 extends class_2586 {
    public class_2595(class_2338 pos, class_2680 state) { super(null, pos, state); }
}
