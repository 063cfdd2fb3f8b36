package net.minecraft;

/** Stand-in for net/minecraft/client/render/entity/MobEntityRenderer. */
public abstract class class_927<T extends class_1308, M extends class_583<T>> extends class_922<T, M> {
    public class_927(class_5617.class_5618 context, M model, float shadowRadius) { super(context, model, shadowRadius); }
    /**
     * Skips the game's further check on name visibility or the targeted entity.
     */
    protected boolean method_4071(T entity) { return super.method_4055(entity); }  // hasLabel

    @SuppressWarnings("unchecked")
    public void method_4072(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {  // render
        // No leash is drawn, unlike the game.
        super.method_4054(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void method_4054(class_1309 entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {  // render
        method_4072((T) entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }
}
