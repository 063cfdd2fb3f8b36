package net.minecraft;

/** Stand-in for net/minecraft/screen/ScreenHandler. */
public abstract class class_1703 {
    public class_2371 field_7761;  // slots
    public int field_7763;  // syncId
    public class_3917 method_17358() { return null; }  // getType
    public void method_34254(class_1799 arg0) {  }  // setCursorStack
    public class_1799 method_34255() { return null; }  // getCursorStack
    public boolean method_7597(class_1657 arg0) { return false; }  // canUse
    public class_1799 method_7601(class_1657 arg0, int arg1) { return null; }  // transferSlot
    public boolean method_7613(class_1799 arg0, class_1735 arg1) { return false; }  // canInsertIntoSlot
    public boolean method_7615(class_1735 arg0) { return false; }  // canInsertIntoSlot
    public boolean method_7616(class_1799 arg0, int arg1, int arg2, boolean arg3) { return false; }  // insertItem
    public class_1735 method_7621(class_1735 arg0) { return null; }  // addSlot
}
