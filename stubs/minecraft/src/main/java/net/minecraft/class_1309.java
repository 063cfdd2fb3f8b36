package net.minecraft;

/** Stand-in for net/minecraft/entity/LivingEntity. */
public abstract class class_1309 extends class_1297 {
    private final java.util.Map<class_1320, class_1324> attributes;
    private final java.util.Map<class_1268, class_1799> hands = new java.util.EnumMap<>(class_1268.class);
    private float health;
    private class_1309 attacker;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.attributes = class_5135.method_26873(type).create();
        this.health = method_6063();
    }

    /** Lives, dies when health reaches zero (removed as killed). */
    @Override
    public void method_5773() {  // tick
        super.method_5773();
        if (!field_6002.field_9236) method_6007();
        if (method_29504()) method_5650(class_1297.class_5529.field_26998);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {  // damage
        if (method_29504() || field_6002.field_9236) return false;
        if (source.method_5529() instanceof class_1309 living) attacker = living;
        method_6033(health - amount);
        return true;
    }

    @Override
    public void method_5652(class_2487 nbt) { nbt.method_10582("Health", Float.toString(health)); }  // writeCustomDataToNbt

    @Override
    public void method_5749(class_2487 nbt) { if (nbt.method_10545("Health")) health = Float.parseFloat(nbt.method_10558("Health")); }  // readCustomDataFromNbt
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
    /**
     * An attribute the entity lacks gives its default value here, whereas Minecraft's attribute
     * container throws for an attribute it doesn't hold.
     */
    public double method_26825(class_1320 arg0) { class_1324 i = attributes.get(arg0); return i == null ? arg0.method_6169() : i.method_6194(); }  // getAttributeValue
    public void method_29499(class_1542 arg0) {  }  // triggerItemPickedUpByEntityCriteria
    public boolean method_29504() { return health <= 0; }  // isDead
    public class_1324 method_5996(class_1320 arg0) { return attributes.get(arg0); }  // getAttributeInstance
    public class_1799 method_5998(class_1268 arg0) { return hands.getOrDefault(arg0, class_1799.field_8037); }  // getStackInHand
    public int method_6003() { return 0; }  // getRoll
    public void method_6005(double arg0, double arg1, double arg2) {  }  // takeKnockback
    public void method_6007() {  }  // tickMovement
    public int method_6014() { return 0; }  // getItemUseTimeLeft
    public float method_6024(float arg0) { return 0; }  // getLeaningPitch
    public float method_6032() { return health; }  // getHealth
    public void method_6033(float arg0) { health = Math.max(0, Math.min(arg0, method_6063())); }  // setHealth
    public class_1310 method_6046() { return null; }  // getGroup
    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }  // getMainHandStack
    public class_5819 method_6051() { return field_5974; }  // getRandom
    public float method_6055(float arg0) { return 0; }  // getHandSwingProgress
    public class_1268 method_6058() { return class_1268.field_5808; }  // getActiveHand
    public boolean method_6059(class_1291 arg0) { return false; }  // hasStatusEffect
    public float method_6063() { return (float) method_26825(class_5134.field_23716); }  // getMaxHealth
    public class_1309 method_6065() { return attacker; }  // getAttacker
    public float method_6067() { return 0; }  // getAbsorptionAmount
    public class_1306 method_6068() { return class_1306.field_6183; }  // getMainArm
    public class_1799 method_6079() { return method_5998(class_1268.field_5810); }  // getOffHandStack
    public int method_6096() { return 0; }  // getArmor
    protected void method_6099(class_1282 arg0, int arg1, boolean arg2) {  }  // dropEquipment
    public void method_6103(class_1297 arg0, int arg1) {  }  // sendPickup
    public void method_6104(class_1268 arg0) { field_6252 = true; field_6266 = arg0; }  // swingHand
    public boolean method_6109() { return false; }  // isBaby
    public class_1293 method_6112(class_1291 arg0) { return null; }  // getStatusEffect
    public void method_6114(class_1297 arg0) {  }  // onAttacking
    public boolean method_6115() { return false; }  // isUsingItem
    public void method_6119() {  }  // tickHandSwing
    /**
     * The target's damage method is always called here, whereas Minecraft's LivingEntity version
     * only records the attack and returns false.
     */
    public boolean method_6121(class_1297 arg0) { method_6114(arg0); return arg0.method_5643(class_1282.method_5511(this), (float) method_26825(class_5134.field_23721)); }  // tryAttack
    public void method_6122(class_1268 arg0, class_1799 arg1) { hands.put(arg0, arg1); }  // setStackInHand
    public boolean method_6123() { return false; }  // isUsingRiptide
    public void method_6125(float arg0) {  }  // setMovementSpeed
}
