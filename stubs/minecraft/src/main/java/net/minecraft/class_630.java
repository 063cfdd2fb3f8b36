package net.minecraft;

/** Stand-in for net/minecraft/client/model/ModelPart. */
public class class_630 {
    public float field_3654;  // pitch
    public float field_3655;  // pivotZ
    public float field_3656;  // pivotY
    public float field_3657;  // pivotX
    public boolean field_3665;  // visible
    public float field_3674;  // roll
    public float field_3675;  // yaw
    public void method_17138(class_630 arg0) {  }  // copyTransform
    public void method_22698(class_4587 arg0, class_4588 arg1, int arg2, int arg3) {  }  // render
}
