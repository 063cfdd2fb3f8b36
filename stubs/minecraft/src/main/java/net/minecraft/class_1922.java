package net.minecraft;

/** Stand-in for net/minecraft/world/BlockView. */
public interface class_1922 extends class_5539 {
    /**
     * These defaults return null, while the game's raycast traces the blocks.
     */
    default class_3965 method_17742(class_3959 arg0) { return null; }  // raycast
    default class_3610 method_8316(class_2338 arg0) { return null; }  // getFluidState
    default class_2680 method_8320(class_2338 arg0) { return null; }  // getBlockState
    default class_2586 method_8321(class_2338 arg0) { return null; }  // getBlockEntity
}
