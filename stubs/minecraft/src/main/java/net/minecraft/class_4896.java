package net.minecraft;

/** Stand-in for net/minecraft/client/render/entity/model/CrossbowPosing. */
public class class_4896 {
    /**
     * These leave the model parts unposed; Minecraft sets their angles.
     */
    public static void method_25446(class_630 arg0, class_630 arg1, class_1309 arg2, boolean arg3) {  }  // charge
    public static void method_25447(class_630 arg0, class_630 arg1, class_630 arg2, boolean arg3) {  }  // hold
    public static void method_29350(class_630 arg0, float arg1, float arg2) {  }  // swingArm
}
