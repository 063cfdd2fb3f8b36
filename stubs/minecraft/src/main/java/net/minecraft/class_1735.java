package net.minecraft;

/** Stand-in for net/minecraft/screen/slot/Slot. */
public class class_1735 {
    public class_1735(class_1263 inventory, int index, int x, int y) { this.index = index; }
    private final int index;
    public boolean method_32754(class_1657 arg0) { return false; }  // canTakePartial
    public void method_7667(class_1657 arg0, class_1799 arg1) {  }  // onTakeItem
    public void method_7673(class_1799 arg0) {  }  // setStack
    public boolean method_7674(class_1657 arg0) { return false; }  // canTakeItems
    public int method_7675() { return 0; }  // getMaxItemCount
    public int method_7676(class_1799 arg0) { return 0; }  // getMaxItemCount
    public class_1799 method_7677() { return null; }  // getStack
    public boolean method_7680(class_1799 arg0) { return false; }  // canInsert
    public boolean method_7681() { return false; }  // hasStack
}
