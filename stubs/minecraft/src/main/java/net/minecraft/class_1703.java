package net.minecraft;

/** Stand-in for Minecraft's ScreenHandler: the slots of a screen and the stack on the cursor. */
public abstract class class_1703 {
    private final class_3917<?> type;
    public final int field_7763;  // syncId
    public class_2371<class_1735> field_7761 = class_2371.method_10211();  // slots
    private class_1799 cursorStack = class_1799.field_8037;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> method_17358() { return type; }  // getType
    public void method_34254(class_1799 stack) { cursorStack = stack; }  // setCursorStack
    public class_1799 method_34255() { return cursorStack; }  // getCursorStack
    public abstract boolean method_7597(class_1657 player);  // canUse
    public class_1799 method_7601(class_1657 player, int index) { return class_1799.field_8037; }  // transferSlot
    public boolean method_7613(class_1799 stack, class_1735 slot) { return true; }  // canInsertIntoSlot
    public boolean method_7615(class_1735 slot) { return true; }  // canInsertIntoSlot
    public boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) { return false; }  // insertItem
    public class_1735 method_7621(class_1735 slot) { field_7761.add(slot); return slot; }  // addSlot
}
