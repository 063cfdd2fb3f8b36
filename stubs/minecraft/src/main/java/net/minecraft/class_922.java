package net.minecraft;

/** Stand-in for net/minecraft/client/render/entity/LivingEntityRenderer. */
public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    public class_922(class_5617.class_5618 context, M model, float shadowRadius) { super(context); this.field_4737 = model; }
    public M field_4737;  // model
    public java.util.List field_4738;  // features
    public int method_23622(class_1309 arg0, float arg1) { return 0; }  // getOverlay
    public boolean method_38563(class_1309 arg0) { return false; }  // shouldFlipUpsideDown
    public boolean method_4046(class_3887 arg0) { return false; }  // addFeature
    public void method_4054(class_1309 arg0, float arg1, float arg2, class_4587 arg3, class_4597 arg4, int arg5) {  }
    protected boolean method_4055(class_1309 arg0) { return false; }
}
