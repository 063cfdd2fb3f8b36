package net.minecraft;

/** Stand-in for net/minecraft/client/render/entity/BipedEntityRenderer. */
public class class_909<T extends class_1308, M extends class_572<T>> extends class_927<T, M> {
    /**
     * Adds no features, unlike the game's head, elytra and held-item layers.
     */
    public class_909(class_5617.class_5618 context, M model, float shadowRadius) { super(context, model, shadowRadius); }
    public class_2960 method_3982(T arg0) { return null; }
}
