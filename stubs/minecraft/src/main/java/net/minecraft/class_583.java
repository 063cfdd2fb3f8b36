package net.minecraft;

/** Stand-in for net/minecraft/client/render/entity/model/EntityModel. */
public abstract class class_583<T extends class_1297> extends class_3879 {
    public float field_3447;  // handSwingProgress
    public boolean field_3448;  // child
    public boolean field_3449;  // riding
}
