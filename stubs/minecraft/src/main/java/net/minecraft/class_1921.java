package net.minecraft;

/** Stand-in for net/minecraft/client/render/RenderLayer. */
public class class_1921 {
    /**
     * Every layer here is null, while the game builds real render layers.
     */
    public static class_1921.class_4687 field_21695;
    public static class_1921 method_23287(class_2960 arg0) { return null; }  // getOutline
    public static class_1921 method_23572(class_2960 arg0) { return null; }  // getEntitySolid
    public static class_1921 method_23580(class_2960 arg0) { return null; }  // getEntityTranslucent
    public static class_1921 method_23594() { return null; }  // getLines
    public static class_1921 method_29379(class_2960 arg0) { return null; }  // getItemEntityTranslucentCull
    /** Stand-in for MultiPhase. */
    public static class class_4687 extends class_1921 {
    }
}
