package net.minecraft;

/** Stand-in for net/minecraft/client/render/entity/model/BipedEntityModel. */
public class class_572<T extends class_1309> extends class_4592<T> {
    public class_572(class_630 root) {
        field_3398 = root.method_32086("head");
        field_3394 = root.method_32086("hat");
        field_3391 = root.method_32086("body");
        field_3401 = root.method_32086("right_arm");
        field_27433 = root.method_32086("left_arm");
        field_3392 = root.method_32086("right_leg");
        field_3397 = root.method_32086("left_leg");
    }
    public class_630 field_27433;  // leftArm
    public class_630 field_3391;  // body
    public class_630 field_3392;  // rightLeg
    public class_630 field_3394;  // hat
    public class_572.class_573 field_3395;  // rightArmPose
    public float field_3396;  // leaningPitch
    public class_630 field_3397;  // leftLeg
    public class_630 field_3398;  // head
    public class_572.class_573 field_3399;  // leftArmPose
    public boolean field_3400;  // sneaking
    public class_630 field_3401;  // rightArm
    /**
     * Does nothing here; Minecraft poses the limbs from the entity's motion and look.
     */
    public void method_17087(T arg0, float arg1, float arg2, float arg3, float arg4, float arg5) {  }
    /**
     * Always 0 here; Minecraft interpolates between the two angles.
     */
    public float method_2804(float arg0, float arg1, float arg2) { return 0; }  // lerpAngle
    public void method_2805(boolean visible) {  // setVisible
        field_3398.field_3665 = visible;
        field_3394.field_3665 = visible;
        field_3391.field_3665 = visible;
        field_3401.field_3665 = visible;
        field_27433.field_3665 = visible;
        field_3392.field_3665 = visible;
        field_3397.field_3665 = visible;
    }
    public class_630 method_2808(class_1306 arm) { return arm == class_1306.field_6182 ? field_27433 : field_3401; }  // getArm
    public static class_5609 method_32011(class_5605 arg0, float arg1) { return null; }  // getModelData
    /** Stand-in for ArmPose. */
    public static enum class_573 {
        field_3409, field_3410, field_3406, field_3403, field_3407, field_3405, field_3408, field_27434;
        /**
         * Always false here; in Minecraft the bow and crossbow poses are two-handed.
         */
        public boolean method_30156() { return false; }  // isTwoHanded
    }
}
