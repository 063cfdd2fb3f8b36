package net.minecraft;

/** Stand-in for net/minecraft/entity/mob/MobEntity. */
public abstract class class_1308 extends class_1309 {
    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) { super(type, world); }
    public class_1355 field_6185;  // targetSelector
    public class_1408 field_6189;  // navigation
    public class_1355 field_6201;  // goalSelector
    public class_1333 field_6206;  // lookControl
    public class_1335 field_6207;  // moveControl
    public void method_19540(boolean arg0) {  }  // setAttacking
    public static class_5132.class_5133 method_26828() { return null; }  // createMobAttributes
    public double method_33191(class_1309 arg0) { return 0; }  // squaredAttackRange
    public void method_5930(float arg0) {  }  // setForwardSpeed
    public void method_5938(float arg0) {  }  // setSidewaysSpeed
    public class_1408 method_5942() { return null; }  // getNavigation
    public class_1315 method_5943(class_5425 arg0, class_1266 arg1, class_3730 arg2, class_1315 arg3, class_2487 arg4) { return null; }  // initialize
    protected void method_5949(class_1542 arg0) {  }  // loot
    public void method_5952(boolean arg0) {  }  // setCanPickUpLoot
    protected void method_5958() {  }  // mobTick
    protected void method_5959() {  }  // initGoals
    protected class_1408 method_5965(class_1937 arg0) { return null; }  // createNavigation
    public class_1309 method_5968() { return null; }  // getTarget
    public void method_5977(boolean arg0) {  }  // setAiDisabled
    public void method_5980(class_1309 arg0) {  }  // setTarget
    public boolean method_5987() { return false; }  // isAiDisabled
    public class_1333 method_5988() { return null; }  // getLookControl
    protected class_1269 method_5992(class_1657 arg0, class_1268 arg1) { return null; }  // interactMob
    public class_1334 method_5993() { return null; }  // getJumpControl
}
