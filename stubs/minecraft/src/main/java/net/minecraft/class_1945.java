package net.minecraft;

/** Stand-in for net/minecraft/world/ModifiableWorld. */
public interface class_1945 {
    /**
     * These defaults just return false.
     */
    default boolean method_8649(class_1297 arg0) { return false; }  // spawnEntity
    default boolean method_8650(class_2338 arg0, boolean arg1) { return false; }  // removeBlock
    default boolean method_8651(class_2338 arg0, boolean arg1, class_1297 arg2) { return false; }  // breakBlock
}
