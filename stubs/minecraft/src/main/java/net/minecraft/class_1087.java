package net.minecraft;

/** Stand-in for net/minecraft/client/render/model/BakedModel. */
public interface class_1087 {
    default boolean method_24304() { return false; }  // isSideLit
}
