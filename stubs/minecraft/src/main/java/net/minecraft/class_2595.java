package net.minecraft;

/** Stand-in for net/minecraft/block/entity/ChestBlockEntity. */
public class class_2595 extends class_2586 implements class_1263 {
    private final class_2371<class_1799> inventory = class_2371.method_10213(27, class_1799.field_8037);
    /**
     * The type is null here; Minecraft passes the chest type.
     */
    public class_2595(class_2338 pos, class_2680 state) { super(null, pos, state); }
    public int method_5439() { return inventory.size(); }  // size
    public class_1799 method_5438(int slot) { return inventory.get(slot); }  // getStack
    public void method_5447(int slot, class_1799 stack) { inventory.set(slot, stack); }  // setStack
}
