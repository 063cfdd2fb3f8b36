package net.minecraft;

/** Stand-in for net/minecraft/entity/ai/control/LookControl. */
public class class_1333 {
    protected final class_1308 field_6359;  // entity

    public class_1333(class_1308 entity) { this.field_6359 = entity; }

    /**
     * lookAt does nothing here, unlike Minecraft.
     */
    public void method_20248(double arg0, double arg1, double arg2) {  }  // lookAt
    public void method_6226(class_1297 arg0, float arg1, float arg2) {  }  // lookAt
}
