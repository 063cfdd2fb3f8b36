package net.minecraft;

/** Stand-in for net/minecraft/client/gui/Element. */
public interface class_364 {
    default boolean method_25400(char arg0, int arg1) { return false; }  // charTyped
    default boolean method_25401(double arg0, double arg1, double arg2) { return false; }  // mouseScrolled
    default boolean method_25402(double arg0, double arg1, int arg2) { return false; }  // mouseClicked
    default boolean method_25405(double arg0, double arg1) { return false; }  // isMouseOver
    default boolean method_25406(double arg0, double arg1, int arg2) { return false; }  // mouseReleased
    default boolean method_25407(boolean arg0) { return false; }  // changeFocus
    default boolean method_25404(int keyCode, int scanCode, int modifiers) { return false; }  // keyPressed
}
