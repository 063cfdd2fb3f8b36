package net.minecraft;

/** Stand-in for net/minecraft/util/ActionResult. */
public enum class_1269 {
    field_5812, field_5811;
    public boolean method_23666() { return false; }  // shouldSwingHand
}
