package net.minecraft;

/** Stand-in for net/minecraft/client/render/VertexFormat. */
public class class_293 {
    /** Stand-in for DrawMode. */
    public static enum class_5596 {
        field_27382;
    }
}
