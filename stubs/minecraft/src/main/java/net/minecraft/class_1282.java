package net.minecraft;

/** Stand-in for Minecraft's DamageSource: a named cause of damage and who dealt it. */
public class class_1282 {
    public final String field_5841;  // name

    public class_1282(String name) {
        this.field_5841 = name;
    }

    public static class_1282 method_5511(class_1309 attacker) { return new class_1285("mob", attacker); }  // mob
    public class_1297 method_5529() { return null; }  // getAttacker
}
