package net.minecraft;

/** Stand-in for Minecraft's Item: its stack size and, for tools and blocks, the subclasses' behaviour. */
public class class_1792 implements class_1935 {
    private final int maxCount;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
    }

    @Override public class_1792 method_8389() { return this; }  // asItem
    public int method_7882() { return maxCount; }  // getMaxCount
    public float method_7865(class_1799 stack, class_2680 state) { return 1.0F; }  // getMiningSpeedMultiplier
    public class_1271 method_7836(class_1937 arg0, class_1657 arg1, class_1268 arg2) { return class_1271.method_22430(arg1.method_5998(arg2)); }  // use
    public class_1799 method_7854() { return new class_1799(this); }  // getDefaultStack
    public static class_1792 method_7875(int id) { return class_2378.field_11142.method_10200(id); }  // byRawId
    public static int method_7880(class_1792 item) { return class_2378.field_11142.method_10206(item); }  // getRawId
    public class_1269 method_7884(class_1838 arg0) { return class_1269.field_5811; }  // useOnBlock
    public boolean method_7885(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_1657 arg3) { return true; }  // canMine

    @Override public String toString() { return String.valueOf(class_2378.field_11142.method_10221(this)); }

    /** Stand-in for Item.Settings. */
    public static class class_1793 {
        int maxCount = 64;

        public class_1792.class_1793 method_7889(int count) { maxCount = count; return this; }  // maxCount
        /**
         * Ignores the group, unlike Minecraft, which stores it on the item.
         */
        public class_1792.class_1793 method_7892(class_1761 group) { return this; }  // group
    }
}
