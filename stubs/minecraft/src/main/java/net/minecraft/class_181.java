package net.minecraft;

/** Stand-in for net/minecraft/loot/context/LootContextParameters. */
public class class_181 {
    /**
     * Both null, unlike Minecraft's constants.
     */
    public static class_169 field_1229;
    public static class_169 field_24424;
}
