package net.minecraft;

/** Stand-in for net/minecraft/scoreboard/AbstractTeam. */
public class class_270 {
    public boolean method_1199() { return false; }  // shouldShowFriendlyInvisibles
    public class_270.class_272 method_1201() { return null; }  // getNameTagVisibilityRule
    public boolean method_1206(class_270 arg0) { return false; }  // isEqual
    /** Stand-in for VisibilityRule. */
    public static enum class_272 {
        field_1442, field_1443, field_1444, field_1446;
    }
}
