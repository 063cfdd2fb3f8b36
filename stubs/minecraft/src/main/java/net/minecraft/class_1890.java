/*
 * Unlike the game, every lookup here gives zero or false.
 */
package net.minecraft;

/** Stand-in for net/minecraft/enchantment/EnchantmentHelper. */
public class class_1890 {
    public static int method_8199(class_1309 arg0) { return 0; }  // getFireAspect
    public static int method_8205(class_1309 arg0) { return 0; }  // getKnockback
    public static float method_8218(class_1799 arg0, class_1310 arg1) { return 0; }  // getAttackDamage
    public static int method_8225(class_1887 arg0, class_1799 arg1) { return 0; }  // getLevel
    public static boolean method_8200(class_1309 arg0) { return false; }  // hasAquaAffinity
}
