package net.minecraft;

/** Stand-in for Minecraft's Material: whether a block is liquid, solid or replaceable. */
public class class_3614 {
    public static final class_3614 field_15959 = new class_3614(false, false, true);  // AIR
    public static final class_3614 field_15914 = new class_3614(false, true, false);  // STONE
    public static final class_3614 field_15941 = new class_3614(false, true, false);  // SOIL
    public static final class_3614 field_15945 = new class_3614(false, true, false);  // SOLID_ORGANIC (grass)
    public static final class_3614 field_15932 = new class_3614(false, true, false);  // WOOD
    public static final class_3614 field_15923 = new class_3614(false, true, false);  // LEAVES
    public static final class_3614 field_15920 = new class_3614(true, false, true);  // WATER
    public static final class_3614 field_15922 = new class_3614(true, false, true);  // LAVA

    /**
     * Only these three of Minecraft's material flags are kept; others, such as burnable or
     * blocking movement, have no counterpart here.
     */
    private final boolean liquid;
    private final boolean solid;
    private final boolean replaceable;

    public class_3614(boolean liquid, boolean solid, boolean replaceable) {
        this.liquid = liquid;
        this.solid = solid;
        this.replaceable = replaceable;
    }

    public boolean method_15797() { return liquid; }  // isLiquid
    public boolean method_15799() { return solid; }  // isSolid
    public boolean method_15800() { return replaceable; }  // isReplaceable
}
