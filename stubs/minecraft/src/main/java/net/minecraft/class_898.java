package net.minecraft;

/** Stand-in for net/minecraft/client/render/entity/EntityRenderDispatcher. */
public class class_898 {
    public class_1297 field_4678;  // targetedEntity
    public boolean field_4680;  // renderHitboxes
    public boolean field_4681;  // renderShadows
    public class_1937 field_4684;  // world
    public class_315 field_4692;  // gameOptions
    protected void method_23165(class_4587 arg0, class_4597 arg1, class_1297 arg2) {  }  // renderFire
    public void method_23166(class_4587 arg0, class_4597 arg1, class_1297 arg2, float arg3, float arg4, class_4538 arg5, float arg6) {  }  // renderShadow
    public double method_23168(class_1297 arg0) { return 0; }  // getSquaredDistanceToCamera
    public class_1158 method_24197() { return null; }  // getRotation
    public class_897 method_3953(class_1297 arg0) { return null; }  // getRenderer
    public void method_3956(class_4587 arg0, class_4588 arg1, class_1297 arg2, float arg3) {  }  // renderHitbox
    public double method_3959(double arg0, double arg1, double arg2) { return 0; }  // getSquaredDistanceToCamera
}
