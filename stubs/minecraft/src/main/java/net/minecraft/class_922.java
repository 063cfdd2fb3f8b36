package net.minecraft;

/** Stand-in for net/minecraft/client/render/entity/LivingEntityRenderer: poses the model, then the entity renderer's part. */
public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    public class_922(class_5617.class_5618 context, M model, float shadowRadius) { super(context); this.field_4737 = model; }
    public M field_4737;  // model
    public java.util.List field_4738 = new java.util.ArrayList<>();  // features
    public M method_4038() { return field_4737; }  // getModel
    /**
     * Fixed values: the game derives the overlay from hurt and death time and flips entities named
     * Dinnerbone or Grumm.
     */
    public int method_23622(class_1309 arg0, float arg1) { return 0; }  // getOverlay
    public boolean method_38563(class_1309 arg0) { return false; }  // shouldFlipUpsideDown
    @SuppressWarnings("unchecked")
    public boolean method_4046(class_3887 feature) { return field_4738.add(feature); }  // addFeature

    public void method_4054(class_1309 entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {  // render
        matrices.method_22903();
        field_4737.field_3447 = entity.method_6055(tickDelta);
        // Only the model is drawn, without the game's pose, scaling or features.
        field_4737.method_2828(matrices, vertexConsumers.getBuffer(field_4737.method_23500(null)), light, class_4608.field_21444, 1, 1, 1, 1);
        matrices.method_22909();
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    public void method_3936(class_1297 entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {  // render
        method_4054((class_1309) entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    protected boolean method_4055(class_1309 entity) { return super.method_3921(entity); }  // hasLabel
}
