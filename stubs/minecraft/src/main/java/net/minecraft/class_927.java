package net.minecraft;

/** Stand-in for net/minecraft/client/render/entity/MobEntityRenderer. */
public abstract class class_927<T extends class_1308, M extends class_583<T>> extends class_922<T, M> {
    public class_927(class_5617.class_5618 context, M model, float shadowRadius) { super(context, model, shadowRadius); }
    protected boolean method_4071(T arg0) { return false; }
    public void method_4072(T arg0, float arg1, float arg2, class_4587 arg3, class_4597 arg4, int arg5) {  }
}
