package net.minecraft;

/** Stand-in for Minecraft's TrackTargetGoal: keeps the mob's target while it lives. */
public abstract class class_1405 extends class_1352 {
    public class_1308 field_6660;  // mob

    protected class_1405(class_1308 mob) {
        this.field_6660 = mob;
    }

    @Override
    public boolean method_6266() {  // shouldContinue
        class_1309 target = field_6660.method_5968();
        return target != null && target.method_5805();
    }

    @Override
    public void method_6270() { field_6660.method_5980(null); }  // stop
}
