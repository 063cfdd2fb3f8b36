package net.minecraft;

/** Stand-in for net/minecraft/block/entity/BlockEntity. */
public class class_2586 {
    private final class_2591<?> type;
    private class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
    }

    public class_2591<?> method_11017() { return type; }  // getType
    public class_2680 method_11010() { return cachedState; }  // getCachedState
    public class_2338 method_11016() { return field_11867; }  // getPos
    public class_1937 method_10997() { return field_11863; }  // getWorld

    /** The block entity's data as saved with its world. */
    public class_2487 method_38244() {  // createNbt
        class_2487 tag = new class_2487();
        method_11007(tag);
        return tag;
    }
    public class_1937 field_11863;  // world
    public class_2338 field_11867;  // pos
    protected void method_11007(class_2487 arg0) {  }  // writeNbt
    public void method_11014(class_2487 arg0) {  }  // readNbt
}
