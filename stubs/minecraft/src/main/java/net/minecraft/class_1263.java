package net.minecraft;

/** Stand-in for net/minecraft/inventory/Inventory. */
public interface class_1263 extends class_3829 {
    default boolean method_18862(java.util.Set<class_1792> items) {  // containsAny
        for (int i = 0; i < method_5439(); i++) if (items.contains(method_5438(i).method_7909()) && method_5438(i).method_7947() > 0) return true;
        return false;
    }  // containsAny
    /**
     * These are defaults here, where the game's methods are abstract, so the inventory is empty
     * and of size 0.
     */
    default class_1799 method_5438(int arg0) { return class_1799.field_8037; }  // getStack
    default int method_5439() { return 0; }  // size
    default int method_5444() { return 64; }  // getMaxCountPerStack
    default void method_5447(int arg0, class_1799 arg1) {  }  // setStack
}
