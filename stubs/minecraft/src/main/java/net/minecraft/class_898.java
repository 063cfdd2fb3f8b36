package net.minecraft;

import java.util.Map;

/** Stand-in for net/minecraft/client/render/entity/EntityRenderDispatcher: hands each entity to the renderer of its type. */
public class class_898 {
    private Map<class_1299<?>, class_897<?>> renderers = Map.of();
    public class_1297 field_4678;  // targetedEntity
    public boolean field_4680;  // renderHitboxes
    public boolean field_4681;  // renderShadows
    public class_1937 field_4684;  // world
    public class_315 field_4692;  // gameOptions
    public class_4184 field_4686;  // camera

    /** Makes the renderers from the registered factories (the resource reload of the real game). */
    public void reload() {
        renderers = class_5619.method_32176(new class_5617.class_5618(this));
    }

    public void method_3941(class_1937 world, class_4184 camera, class_1297 target) {  // configure
        this.field_4684 = world;
        this.field_4686 = camera;
        this.field_4678 = target;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<? super T> method_3953(T entity) {  // getRenderer
        return (class_897<? super T>) renderers.get(entity.method_5864());
    }

    /** Draws the entity at the offset from the camera (the stand-in's drawing does nothing). */
    public <E extends class_1297> void method_3954(E entity, double x, double y, double z, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {  // render
        class_897<? super E> renderer = method_3953(entity);
        if (renderer == null) return;
        matrices.method_22903();
        matrices.method_22904(x, y, z);
        renderer.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
        matrices.method_22909();
    }

    protected void method_23165(class_4587 arg0, class_4597 arg1, class_1297 arg2) {  }  // renderFire
    public void method_23166(class_4587 arg0, class_4597 arg1, class_1297 arg2, float arg3, float arg4, class_4538 arg5, float arg6) {  }  // renderShadow
    public double method_23168(class_1297 entity) { return field_4686 == null ? 0 : field_4686.method_19326().method_1025(entity.method_19538()); }  // getSquaredDistanceToCamera
    public class_1158 method_24197() { return new class_1158(0, 0, 0, 1); }  // getRotation
    public void method_3956(class_4587 arg0, class_4588 arg1, class_1297 arg2, float arg3) {  }  // renderHitbox
    public double method_3959(double x, double y, double z) { return field_4686 == null ? 0 : field_4686.method_19326().method_1025(new class_243(x, y, z)); }  // getSquaredDistanceToCamera
}
