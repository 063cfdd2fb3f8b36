package net.minecraft;

/** Stand-in for net/minecraft/client/render/model/json/ModelTransformation. */
public class class_809 {
    /** Stand-in for Mode. */
    public static enum class_811 {
        field_4317;
    }
}
