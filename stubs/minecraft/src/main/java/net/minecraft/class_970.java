package net.minecraft;

/** Stand-in for net/minecraft/client/render/entity/feature/ArmorFeatureRenderer. */
public class class_970<T extends class_1309, M extends class_572<T>, A extends class_572<T>> extends class_3887<T, M> {
    /**
     * Ignores its arguments, which the game keeps.
     */
    public class_970(class_3883<T, M> context, A leggingsModel, A bodyModel) { }
}
