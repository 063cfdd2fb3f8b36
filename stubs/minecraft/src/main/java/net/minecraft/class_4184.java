package net.minecraft;

/** Stand-in for net/minecraft/client/render/Camera. */
public class class_4184 {
    public class_243 method_19326() { return null; }  // getPos
    public class_1297 method_19331() { return null; }  // getFocusedEntity
}
