package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for net/minecraft/client/model/ModelPart: a part's pose and its named children (drawing does nothing). */
public class class_630 {
    private final Map<String, class_630> children = new HashMap<>();
    public float field_3654;  // pitch
    public float field_3655;  // pivotZ
    public float field_3656;  // pivotY
    public float field_3657;  // pivotX
    public boolean field_3665 = true;  // visible
    public float field_3674;  // roll
    public float field_3675;  // yaw

    public class_630 method_32086(String name) { return children.computeIfAbsent(name, n -> new class_630()); }  // getChild

    public void method_17138(class_630 other) {  // copyTransform
        field_3654 = other.field_3654;
        field_3675 = other.field_3675;
        field_3674 = other.field_3674;
        field_3657 = other.field_3657;
        field_3656 = other.field_3656;
        field_3655 = other.field_3655;
    }

    public void method_22698(class_4587 arg0, class_4588 arg1, int arg2, int arg3) {  }  // render
}
