package net.minecraft;

/** Stand-in for Minecraft's SimpleInventory: a fixed number of stacks. */
public class class_1277 implements class_1263 {
    protected final class_2371<class_1799> field_5828;  // stacks

    public class_1277(int size) {
        this.field_5828 = class_2371.method_10213(size, class_1799.field_8037);
    }

    /** Puts the stack into matching stacks, then into empty slots; returns what did not fit. */
    public class_1799 method_5491(class_1799 stack) {  // addStack
        class_1799 rest = stack.method_7972();
        for (int i = 0; i < field_5828.size() && !rest.method_7960(); i++) {
            class_1799 slot = field_5828.get(i);
            if (slot.method_7960()) {
                field_5828.set(i, rest);
                return class_1799.field_8037;
            }
            if (class_1799.method_31577(slot, rest)) {
                int moved = Math.min(rest.method_7947(), slot.method_7914() - slot.method_7947());
                slot.method_7933(moved);
                rest.method_7934(moved);
            }
        }
        return rest;
    }

    @Override public int method_5439() { return field_5828.size(); }  // size
    @Override public class_1799 method_5438(int slot) { return field_5828.get(slot); }  // getStack
    @Override public void method_5447(int slot, class_1799 stack) { field_5828.set(slot, stack); }  // setStack
    public void method_5448() { java.util.Collections.fill(field_5828, class_1799.field_8037); }  // clear
}
