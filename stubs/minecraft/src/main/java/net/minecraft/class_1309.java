package net.minecraft;

/** Stand-in for net/minecraft/entity/LivingEntity. */
public abstract class class_1309 extends class_1297 {
    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) { super(type, world); }
    public float field_6211;  // lastLimbDistance
    public int field_6213;  // deathTime
    public float field_6220;  // prevBodyYaw
    public float field_6225;  // limbDistance
    public float field_6241;  // headYaw
    public float field_6249;  // limbAngle
    public boolean field_6252;  // handSwinging
    public float field_6259;  // prevHeadYaw
    public class_1268 field_6266;  // preferredHand
    public float field_6283;  // bodyYaw
    public class_2350 method_18401() { return null; }  // getSleepingDirection
    public double method_26825(class_1320 arg0) { return 0; }  // getAttributeValue
    public void method_29499(class_1542 arg0) {  }  // triggerItemPickedUpByEntityCriteria
    public boolean method_29504() { return false; }  // isDead
    public class_1324 method_5996(class_1320 arg0) { return null; }  // getAttributeInstance
    public class_1799 method_5998(class_1268 arg0) { return null; }  // getStackInHand
    public int method_6003() { return 0; }  // getRoll
    public void method_6005(double arg0, double arg1, double arg2) {  }  // takeKnockback
    public void method_6007() {  }  // tickMovement
    public int method_6014() { return 0; }  // getItemUseTimeLeft
    public float method_6024(float arg0) { return 0; }  // getLeaningPitch
    public float method_6032() { return 0; }  // getHealth
    public void method_6033(float arg0) {  }  // setHealth
    public class_1310 method_6046() { return null; }  // getGroup
    public class_1799 method_6047() { return null; }  // getMainHandStack
    public class_5819 method_6051() { return null; }  // getRandom
    public float method_6055(float arg0) { return 0; }  // getHandSwingProgress
    public class_1268 method_6058() { return null; }  // getActiveHand
    public boolean method_6059(class_1291 arg0) { return false; }  // hasStatusEffect
    public float method_6063() { return 0; }  // getMaxHealth
    public class_1309 method_6065() { return null; }  // getAttacker
    public float method_6067() { return 0; }  // getAbsorptionAmount
    public class_1306 method_6068() { return null; }  // getMainArm
    public class_1799 method_6079() { return null; }  // getOffHandStack
    public int method_6096() { return 0; }  // getArmor
    protected void method_6099(class_1282 arg0, int arg1, boolean arg2) {  }  // dropEquipment
    public void method_6103(class_1297 arg0, int arg1) {  }  // sendPickup
    public void method_6104(class_1268 arg0) {  }  // swingHand
    public boolean method_6109() { return false; }  // isBaby
    public class_1293 method_6112(class_1291 arg0) { return null; }  // getStatusEffect
    public void method_6114(class_1297 arg0) {  }  // onAttacking
    public boolean method_6115() { return false; }  // isUsingItem
    public void method_6119() {  }  // tickHandSwing
    public boolean method_6121(class_1297 arg0) { return false; }  // tryAttack
    public void method_6122(class_1268 arg0, class_1799 arg1) {  }  // setStackInHand
    public boolean method_6123() { return false; }  // isUsingRiptide
    public void method_6125(float arg0) {  }  // setMovementSpeed
}
