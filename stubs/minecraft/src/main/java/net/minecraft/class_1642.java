package net.minecraft;

/** Stand-in for net/minecraft/entity/mob/ZombieEntity: it does not walk, but hits the target it stands next to, once a second. */
public class class_1642 extends class_1588 {
    @Override protected void method_5959() { }  // initGoals
    public class_1642(class_1299<? extends class_1642> type, class_1937 world) { super(type, world); }

    @Override
    protected void method_5958() {  // mobTick
        class_1309 target = method_5968();
        if (target != null && target.method_5805() && field_6012 % 20 == 0 && method_5858(target) <= method_33191(target)) {
            method_6104(class_1268.field_5808);
            method_6121(target);
        }
    }
}
