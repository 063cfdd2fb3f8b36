package net.minecraft;

/** Stand-in for net/minecraft/client/Mouse. */
public class class_312 {
    public class_310 field_1779;  // client
    public int field_1780;  // activeButton
    public class_3540 field_1782;  // cursorYSmoother
    public double field_1785;  // lastMouseUpdateTime
    public double field_1787;  // cursorDeltaY
    public double field_1789;  // cursorDeltaX
    public double field_1792;  // glfwTime
    public class_3540 field_1793;  // cursorXSmoother
    public double field_1794;  // y
    public double field_1795;  // x
    public double method_1603() { return 0; }  // getX
    public double method_1604() { return 0; }  // getY
    public void method_1610() {  }  // unlockCursor
    public void method_1612() {  }  // lockCursor
    public boolean method_35707() { return false; }  // wasMiddleButtonClicked
}
