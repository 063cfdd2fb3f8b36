package net.minecraft;

/** Stand-in for net/minecraft/client/render/GameRenderer. */
public class class_757 {
    public class_4184 field_18765;  // camera
    public class_310 field_4015;  // client
    public class_1159 method_22973(double arg0) { return null; }  // getBasicProjectionMatrix
    public void method_3192(float arg0, long arg1, boolean arg2) {  }  // render
    protected double method_3196(class_4184 arg0, float arg1, boolean arg2) { return 0; }  // getFov
    public static class_5944 method_34541() { return null; }  // getPositionColorTexShader
    public static class_5944 method_34542() { return null; }  // getPositionTexShader
    public void method_35768(boolean arg0) {  }  // setRenderHand
}
