package net.minecraft;

/** Stand-in for net/minecraft/world/RaycastContext. */
public class class_3959 {
    public final class_243 start;
    public final class_243 end;
    public final class_1297 entity;
    /**
     * Shape and fluid handling are ignored here, unlike Minecraft, which keeps them.
     */
    public class_3959(class_243 start, class_243 end, class_3959.class_3960 shape, class_3959.class_242 fluid, class_1297 entity) { this.start = start; this.end = end; this.entity = entity; }
    /** Stand-in for FluidHandling. */
    public static enum class_242 {
        field_1348, field_1345, field_1347;
    }
    /** Stand-in for ShapeType. */
    public static enum class_3960 {
        field_17559;
    }
}
