package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's AbstractParentElement: clicks go to the first child under the cursor. */
public abstract class class_362 extends class_332 implements class_4069 {
    private class_364 focused;

    @Override public class_364 method_25399() { return focused; }  // getFocused

    @Override
    public boolean method_25402(double x, double y, int button) {  // mouseClicked
        for (class_364 child : List.copyOf(method_25396())) {
            if (child.method_25402(x, y, button)) {
                focused = child;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean method_25406(double x, double y, int button) {  // mouseReleased
        return focused != null && focused.method_25406(x, y, button);
    }
}
