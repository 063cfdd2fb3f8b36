package net.minecraft;

/** Stand-in for net/minecraft/client/render/item/HeldItemRenderer. */
public class class_759 {
    public class_898 field_4046;  // entityRenderDispatcher
    public class_310 field_4050;  // client
}
