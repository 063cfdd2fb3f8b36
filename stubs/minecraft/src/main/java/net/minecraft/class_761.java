package net.minecraft;

/** Stand-in for net/minecraft/client/render/WorldRenderer. */
public class class_761 {
    public class_4599 field_20951;  // bufferBuilders
    public class_638 field_4085;  // world
    public class_310 field_4088;  // client
    protected void method_22712(class_4587 arg0, class_4588 arg1, class_1297 arg2, double arg3, double arg4, double arg5, class_2338 arg6, class_2680 arg7) {  }  // drawBlockOutline
    public void method_3291(class_4587 arg0, class_4588 arg1, class_265 arg2, double arg3, double arg4, double arg5, float arg6, float arg7, float arg8, float arg9) {  }  // drawCuboidShapeOutline
}
