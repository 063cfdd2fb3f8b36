package net.minecraft;

/** Stand-in for net/minecraft/entity/ai/control/MoveControl. */
public class class_1335 {
    public class_1335(class_1308 entity) { this.field_6371 = entity; this.field_6374 = class_1336.field_6377; }
    public double field_6367;  // targetZ
    public float field_6368;  // forwardMovement
    public double field_6369;  // targetY
    public double field_6370;  // targetX
    public class_1308 field_6371;  // entity
    public double field_6372;  // speed
    public float field_6373;  // sidewaysMovement
    public class_1335.class_1336 field_6374;  // state
    public float method_6238(float arg0, float arg1, float arg2) { return 0; }  // wrapDegrees
    /**
     * moveTo stores nothing here, whereas Minecraft sets the target, the speed and the move state.
     */
    public void method_6239(double arg0, double arg1, double arg2, double arg3) {  }  // moveTo
    public void method_6240() {  }  // tick
    /** Stand-in for State. */
    public static enum class_1336 {
        field_6377, field_6378, field_6376, field_6379;
    }
}
