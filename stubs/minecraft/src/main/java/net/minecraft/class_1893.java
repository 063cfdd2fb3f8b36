package net.minecraft;

/** Stand-in for net/minecraft/enchantment/Enchantments. */
public class class_1893 {
    /**
     * Both stay null here.
     */
    public static class_1887 field_9130;
    public static class_1887 field_9131;
}
