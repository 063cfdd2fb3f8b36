package net.minecraft;

/** Stand-in for net/minecraft/util/hit/HitResult. */
public abstract class class_239 {
    public class_239.class_240 method_17783() { return null; }  // getType
    /** Stand-in for Type. */
    public static enum class_240 {
        field_1332;
    }
}
