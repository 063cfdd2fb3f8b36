package net.minecraft;

/** Stand-in for net/minecraft/client/model/Model. */
public abstract class class_3879 {
    /**
     * Gives null here; Minecraft returns a render layer.
     */
    public class_1921 method_23500(class_2960 arg0) { return null; }  // getLayer
    public void method_2828(class_4587 arg0, class_4588 arg1, int arg2, int arg3, float arg4, float arg5, float arg6, float arg7) {  }  // render
}
