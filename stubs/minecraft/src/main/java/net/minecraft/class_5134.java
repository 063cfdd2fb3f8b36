package net.minecraft;

/** Stand-in for Minecraft's EntityAttributes. */
public class class_5134 {
    /**
     * No range given here; Minecraft clamps max health to 1 through 1024.
     */
    public static final class_1320 field_23716 = new class_1320("generic.max_health", 20.0);  // MAX_HEALTH
    public static final class_1320 field_23717 = new class_1320("generic.follow_range", 32.0);  // FOLLOW_RANGE
    public static final class_1320 field_23719 = new class_1320("generic.movement_speed", 0.7);  // MOVEMENT_SPEED
    public static final class_1320 field_23721 = new class_1320("generic.attack_damage", 2.0);  // ATTACK_DAMAGE
    public static final class_1320 field_23722 = new class_1320("generic.attack_knockback", 0.0);  // ATTACK_KNOCKBACK
}
