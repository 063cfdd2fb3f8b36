package net.minecraft;

/** Stand-in for net/minecraft/item/ItemStack. */
public class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null);  // EMPTY
    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    /**
     * Always false, unlike Minecraft, which checks the item's tag.
     */
    public boolean method_31573(class_6862 arg0) { return false; }  // isIn
    public boolean method_31574(class_1792 arg0) { return item == arg0; }  // isOf
    public static boolean method_31577(class_1799 arg0, class_1799 arg1) { return arg0.item == arg1.item && java.util.Objects.equals(arg0.nbt, arg1.nbt); }  // canCombine
    public boolean method_31578() { return false; }  // isItemBarVisible
    public int method_31579() { return 0; }  // getItemBarStep
    public int method_31580() { return 0; }  // getItemBarColor
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }  // getItem
    public int method_7914() { return item == null ? 64 : item.method_7882(); }  // getMaxCount
    /**
     * This and writeNbt below return null, where Minecraft reads or writes the stack's compound.
     */
    public static class_1799 method_7915(class_2487 arg0) { return null; }  // fromNbt
    public int method_7919() { return 0; }  // getDamage
    public float method_7924(class_2680 arg0) { return method_7960() ? 1 : item.method_7865(this, arg0); }  // getMiningSpeedMultiplier
    public boolean method_7929(class_1799 arg0) { return arg0.item == item; }  // isItemEqual
    public void method_7933(int arg0) { count += arg0; }  // increment
    public void method_7934(int arg0) { count -= arg0; }  // decrement
    public void method_7939(int arg0) { count = arg0; }  // setCount
    public int method_7947() { return method_7960() ? 0 : count; }  // getCount
    public class_2487 method_7948() { if (nbt == null) nbt = new class_2487(); return nbt; }  // getOrCreateNbt
    public class_2487 method_7953(class_2487 arg0) { return null; }  // writeNbt
    public class_2561 method_7954() { return null; }  // toHoverableText
    /**
     * Does nothing, so stacks never wear out, unlike Minecraft.
     */
    public void method_7956(int arg0, class_1309 arg1, java.util.function.Consumer arg2) {  }  // damage
    public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; }  // isEmpty
    public class_2561 method_7964() { return new class_2585(item == null ? "Air" : String.valueOf(class_2378.field_11142.method_10221(item))); }  // getName
    public class_2487 method_7969() { return nbt; }  // getNbt
    public class_1799 method_7971(int arg0) { int n = Math.min(arg0, count); class_1799 c = method_7972(); c.count = n; count -= n; return c; }  // split
    /**
     * The copy shares the nbt compound, where Minecraft copies it.
     */
    public class_1799 method_7972() { class_1799 c = new class_1799(item, count); c.nbt = nbt; return c; }  // copy
    public class_1839 method_7976() { return null; }  // getUseAction
    public class_1799 method_7977(class_2561 arg0) { return null; }  // setCustomName
    public class_1269 method_7981(class_1838 arg0) { return method_7960() ? class_1269.field_5811 : item.method_7884(arg0); }  // useOnBlock
    public boolean method_7985() { return nbt != null; }  // hasNbt

    @Override
    public String toString() { return method_7947() + " " + class_2378.field_11142.method_10221(method_7909()); }
}
