package net.minecraft;

import java.util.Map;

/** Stand-in for Minecraft's BlockEntityRenderDispatcher: hands each block entity to the renderer of its type. */
public class class_824 {
    private Map<class_2591<?>, class_827<?>> renderers = Map.of();

    /** Makes the renderers from the registered factories (the resource reload of the real game). */
    public void reload() {
        renderers = class_5616.method_32146(new class_5614.class_5615(this));
    }

    @SuppressWarnings("unchecked")
    public <E extends class_2586> class_827<E> method_3550(E blockEntity) {  // get
        return (class_827<E>) renderers.get(blockEntity.method_11017());
    }

    public <E extends class_2586> void method_3555(E blockEntity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers) {  // render
        class_827<E> renderer = method_3550(blockEntity);
        if (renderer != null) renderer.method_3569(blockEntity, tickDelta, matrices, vertexConsumers, 15728880, class_4608.field_21444);
    }
}
