package net.minecraft;

/** Stand-in for net/minecraft/entity/mob/MobEntity. */
public abstract class class_1308 extends class_1309 {
    private class_1309 target;
    private boolean aiDisabled;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.field_6201 = new class_1355(world.method_24367());
        this.field_6185 = new class_1355(world.method_24367());
        this.field_6207 = new class_1335(this);
        this.field_6206 = new class_1333(this);
        this.field_6189 = method_5965(world);
        if (!world.field_9236) method_5959();
    }

    /** The AI step of a living tick: goals, then the mob's own tick. */
    @Override
    public void method_6007() {  // tickMovement
        // Unlike Minecraft, only the target and goal selectors and mobTick run here, with no
        // navigation, control ticks or movement physics, and nothing runs at all while AI is
        // disabled.
        if (aiDisabled) return;
        field_6185.method_6275();
        field_6201.method_6275();
        method_5958();
    }
    public class_1355 field_6185;  // targetSelector
    public class_1408 field_6189;  // navigation
    public class_1355 field_6201;  // goalSelector
    public class_1333 field_6206;  // lookControl
    public class_1335 field_6207;  // moveControl
    public void method_19540(boolean arg0) {  }  // setAttacking
    public static class_5132.class_5133 method_26828() { return new class_5132.class_5133().method_26867(class_5134.field_23716).method_26867(class_5134.field_23717).method_26867(class_5134.field_23722); }  // createMobAttributes
    public double method_33191(class_1309 arg0) { double w = method_17681() * 2.0F; return w * w + arg0.method_17681(); }  // squaredAttackRange
    public void method_5930(float arg0) {  }  // setForwardSpeed
    public void method_5938(float arg0) {  }  // setSidewaysSpeed
    public class_1408 method_5942() { return field_6189; }  // getNavigation
    public class_1315 method_5943(class_5425 arg0, class_1266 arg1, class_3730 arg2, class_1315 arg3, class_2487 arg4) { return null; }  // initialize
    protected void method_5949(class_1542 arg0) {  }  // loot
    public void method_5952(boolean arg0) {  }  // setCanPickUpLoot
    protected void method_5958() {  }  // mobTick
    protected void method_5959() {  }  // initGoals
    protected class_1408 method_5965(class_1937 arg0) { return new class_1409(this, arg0); }  // createNavigation
    public class_1309 method_5968() { return target; }  // getTarget
    public void method_5977(boolean arg0) { aiDisabled = arg0; }  // setAiDisabled
    public void method_5980(class_1309 arg0) { target = arg0; }  // setTarget
    public boolean method_5987() { return aiDisabled; }  // isAiDisabled
    public class_1333 method_5988() { return field_6206; }  // getLookControl
    protected class_1269 method_5992(class_1657 arg0, class_1268 arg1) { return null; }  // interactMob
    /**
     * Null in this stub, unlike Minecraft, which returns the mob's jump control.
     */
    public class_1334 method_5993() { return null; }  // getJumpControl
}
