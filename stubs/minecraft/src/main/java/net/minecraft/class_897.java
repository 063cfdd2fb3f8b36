package net.minecraft;

/** Stand-in for net/minecraft/client/render/entity/EntityRenderer. */
public abstract class class_897<T extends class_1297> {
    protected class_897(class_5617.class_5618 context) { }
    public class_898 field_4676;  // dispatcher
    public class_243 method_23169(class_1297 arg0, float arg1) { return null; }  // getPositionOffset
    protected boolean method_3921(class_1297 arg0) { return false; }  // hasLabel
    public class_327 method_3932() { return null; }  // getTextRenderer
    public void method_3936(class_1297 arg0, float arg1, float arg2, class_4587 arg3, class_4597 arg4, int arg5) {  }  // render
}
