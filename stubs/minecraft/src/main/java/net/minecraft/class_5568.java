package net.minecraft;

/** Stand-in for net/minecraft/world/entity/EntityLike. */
public interface class_5568 {
    default class_2338 method_24515() { return null; }  // getBlockPos
    default int method_5628() { return 0; }  // getId
    default java.util.UUID method_5667() { return null; }  // getUuid
}
