package net.minecraft;

import java.util.Collections;

/** Stand-in for Minecraft's PlayerInventory: 36 slots, a selected hotbar slot, the hand stack. */
public class class_1661 implements class_1263 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);  // main
    public int field_7545;  // selectedSlot
    public final class_1657 field_7546;  // player

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    public class_1799 method_7391() { return field_7545 < 9 ? field_7547.get(field_7545) : class_1799.field_8037; }  // getMainHandStack

    public void method_7374(class_1799 stack) {  // addPickBlock
        field_7547.set(field_7545, stack);
    }

    public void method_7365(int slot) {  // swapSlotWithHotbar
        Collections.swap(field_7547, field_7545, slot);
    }

    public void method_7373(double scroll) {  // scrollInHotbar
        field_7545 = Math.floorMod(field_7545 - (int) Math.signum(scroll), 9);
    }

    public void method_7387(class_1662 finder) { }  // populateRecipeFinder

    /** Puts the stack into the first empty slot; false when there is none. */
    public boolean method_7394(class_1799 stack) {  // insertStack
        int slot = field_7547.indexOf(class_1799.field_8037);
        for (int i = 0; slot < 0 && i < field_7547.size(); i++) if (field_7547.get(i).method_7960()) slot = i;
        if (slot < 0) return false;
        field_7547.set(slot, stack.method_7972());
        return true;
    }

    @Override public int method_5439() { return field_7547.size(); }  // size
    @Override public class_1799 method_5438(int slot) { return field_7547.get(slot); }  // getStack
    @Override public void method_5447(int slot, class_1799 stack) { field_7547.set(slot, stack); }  // setStack
}
