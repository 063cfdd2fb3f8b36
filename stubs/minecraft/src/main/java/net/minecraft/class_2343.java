package net.minecraft;

/** Stand-in for net/minecraft/block/BlockEntityProvider. */
public interface class_2343 {
    /**
     * Returns null here.
     */
    default class_2586 method_10123(class_2338 arg0, class_2680 arg1) { return null; }  // createBlockEntity
}
