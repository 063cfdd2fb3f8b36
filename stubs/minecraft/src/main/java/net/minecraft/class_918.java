package net.minecraft;

/** Stand-in for net/minecraft/client/render/item/ItemRenderer. */
public class class_918 {
    public class_1060 field_4729;  // textureManager
    public float field_4730;  // zOffset
    public void method_23179(class_1799 arg0, class_809.class_811 arg1, boolean arg2, class_4587 arg3, class_4597 arg4, int arg5, int arg6, class_1087 arg7) {  }  // renderItem
    public void method_27953(class_1799 arg0, int arg1, int arg2) {  }  // renderInGui
    protected void method_4004(class_287 arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6, int arg7, int arg8) {  }  // renderGuiQuad
    public class_1087 method_4019(class_1799 arg0, class_1937 arg1, class_1309 arg2, int arg3) { return null; }  // getModel
}
