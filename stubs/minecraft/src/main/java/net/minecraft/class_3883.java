package net.minecraft;

/** Stand-in for net/minecraft/client/render/entity/feature/FeatureRendererContext. */
public interface class_3883<T extends class_1297, M extends class_583<T>> {
    /**
     * Null by default here; Minecraft leaves this to implementers.
     */
    default class_583 method_4038() { return null; }  // getModel
}
