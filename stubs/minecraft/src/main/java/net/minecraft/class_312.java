package net.minecraft;

/**
 * Stand-in for Minecraft's Mouse: the cursor position in window pixels, the buttons, and cursor
 * lock. A press goes to the open screen, or else to the key bindings the game acts on in its tick.
 */
public class class_312 {
    private final class_310 field_1779;  // client
    private boolean field_1791;  // middleButtonClicked
    private boolean field_1783;  // cursorLocked
    private int field_1780 = -1;  // activeButton
    private final class_3540 field_1782 = new class_3540();  // cursorYSmoother
    private final class_3540 field_1793 = new class_3540();  // cursorXSmoother
    private double field_1785;  // lastMouseUpdateTime
    private double field_1787;  // cursorDeltaY
    private double field_1789;  // cursorDeltaX
    private double field_1792;  // glfwTime
    private double field_1794;  // y
    private double field_1795;  // x

    public class_312(class_310 client) {
        this.field_1779 = client;
    }

    public void method_1601(long window, int button, int action, int mods) {  // onMouseButton
        boolean down = action == 1;
        if (button == 2) field_1791 = down;
        field_1780 = down ? button : -1;
        double x = field_1795 * field_1779.method_22683().method_4486() / field_1779.method_22683().method_4480();
        double y = field_1794 * field_1779.method_22683().method_4502() / field_1779.method_22683().method_4507();
        class_437 screen = field_1779.field_1755;
        if (screen != null) {
            if (down) screen.method_25402(x, y, button);
            else screen.method_25406(x, y, button);
        } else {
            class_304.onKey(class_304.MOUSE + button, down);
        }
    }

    /** The wheel: scrolls the open screen, or else moves the hotbar selection. */
    public void method_1598(long window, double horizontal, double vertical) {  // onMouseScroll
        class_437 screen = field_1779.field_1755;
        if (screen != null) {
            double x = field_1795 * field_1779.method_22683().method_4486() / field_1779.method_22683().method_4480();
            double y = field_1794 * field_1779.method_22683().method_4502() / field_1779.method_22683().method_4507();
            screen.method_25401(x, y, vertical);
        } else if (field_1779.field_1724 != null) {
            field_1779.field_1724.method_31548().method_7373(vertical);
        }
    }

    public void method_1600(long window, double x, double y) {  // onCursorPos
        if (field_1783) {
            field_1789 += x - field_1795;
            field_1787 += y - field_1794;
        }
        field_1795 = x;
        field_1794 = y;
    }

    /** Turns the camera by the cursor movement while the cursor is locked. */
    public void method_1606() {  // updateMouse
        field_1792 += 1;
        field_1785 = field_1792;
        if (field_1783 && field_1779.field_1724 != null) field_1779.field_1724.method_5872(field_1789, field_1787);
        field_1789 = 0;
        field_1787 = 0;
    }

    public void method_1612() { field_1783 = true; }  // lockCursor
    public void method_1610() { field_1783 = false; }  // unlockCursor
    public boolean method_1613() { return field_1783; }  // isCursorLocked
    public boolean method_35707() { return field_1791; }  // wasMiddleButtonClicked
    public double method_1603() { return field_1795; }  // getX
    public double method_1604() { return field_1794; }  // getY
}
