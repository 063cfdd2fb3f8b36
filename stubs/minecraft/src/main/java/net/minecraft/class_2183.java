package net.minecraft;

/** Stand-in for net/minecraft/command/argument/EntityAnchorArgumentType. */
public class class_2183 {
    /** Stand-in for EntityAnchor. */
    public static enum class_2184 {
        field_9851;
    }
}
