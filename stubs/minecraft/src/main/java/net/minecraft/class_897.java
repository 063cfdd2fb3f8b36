package net.minecraft;

/** Stand-in for net/minecraft/client/render/entity/EntityRenderer: draws an entity and its name label (drawing does nothing). */
public abstract class class_897<T extends class_1297> {
    public final class_898 field_4676;  // dispatcher
    private final class_327 textRenderer;

    protected class_897(class_5617.class_5618 context) {
        this.field_4676 = context.method_32166();
        this.textRenderer = context.method_32171();
    }

    public class_243 method_23169(class_1297 entity, float tickDelta) { return class_243.field_1353; }  // getPositionOffset
    protected boolean method_3921(class_1297 entity) { return entity.method_5733() && entity.method_16914(); }  // hasLabel
    public class_327 method_3932() { return textRenderer; }  // getTextRenderer

    public void method_3936(class_1297 entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {  // render
        if (method_3921(entity)) method_3926(entity, entity.method_5476(), matrices, vertexConsumers, light);
    }

    /**
     * Draws nothing, whereas the game draws the name above the entity when the camera is within 64
     * blocks.
     */
    protected void method_3926(class_1297 entity, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light) { }  // renderLabelIfPresent
}
