package net.minecraft;

/** Stand-in for net/minecraft/entity/ai/pathing/PathNodeNavigator. */
public class class_13 {
    /**
     * Arguments are discarded here, unlike Minecraft.
     */
    public class_13(class_8 maker, int range) { }
}
