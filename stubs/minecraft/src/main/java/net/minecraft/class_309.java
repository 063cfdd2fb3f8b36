package net.minecraft;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for Minecraft's Keyboard: a key goes to the open screen, or else to the key bindings;
 * with F3 held it is a debug key (F3+F4 opens the game-mode switcher); Escape closes a screen or
 * opens the pause menu.
 */
public class class_309 {
    private final class_310 field_1678;  // client
    private boolean f3Held;

    public class_309(class_310 client) {
        this.field_1678 = client;
    }

    public void method_1466(long window, int key, int scancode, int action, int modifiers) {  // onKey
        boolean down = action != 0;
        if (key == GLFW.GLFW_KEY_F3) {
            f3Held = down;
            return;
        }
        if (down && f3Held && method_1468(key)) return;
        class_437 screen = field_1678.field_1755;
        if (screen != null) {
            if (down) screen.method_25404(key, scancode, modifiers);
            return;
        }
        if (down && key == GLFW.GLFW_KEY_ESCAPE) {
            field_1678.method_20539(false);
            return;
        }
        class_304.onKey(key, down);
    }

    private boolean method_1468(int key) {  // processF3
        if (key == GLFW.GLFW_KEY_F4) {
            field_1678.method_1507(new class_5289());
            return true;
        }
        return false;
    }
}
