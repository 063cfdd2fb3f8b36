package net.minecraft;

/** Stand-in for Minecraft's Slot: one stack of an inventory, shown at a position of a screen. */
public class class_1735 {
    public final class_1263 field_7871;  // inventory
    private final int index;
    public final int field_7873;  // x
    public final int field_7872;  // y

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public class_1799 method_7677() { return field_7871.method_5438(index); }  // getStack
    public boolean method_7681() { return !method_7677().method_7960(); }  // hasStack
    public void method_7673(class_1799 stack) { field_7871.method_5447(index, stack); }  // setStack
    public boolean method_32754(class_1657 player) { return true; }  // canTakePartial
    public void method_7667(class_1657 player, class_1799 stack) { }  // onTakeItem
    public boolean method_7674(class_1657 player) { return true; }  // canTakeItems
    public int method_7675() { return field_7871.method_5444(); }  // getMaxItemCount
    public int method_7676(class_1799 stack) { return Math.min(method_7675(), stack.method_7914()); }  // getMaxItemCount
    public boolean method_7680(class_1799 stack) { return true; }  // canInsert
}
