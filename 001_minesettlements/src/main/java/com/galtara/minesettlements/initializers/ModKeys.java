/*
 * Creates and registers the mod's rotation key bindings on Q and R; ROTATE_Q and ROTATE_R stay
 * null until init has run.
 */
package com.galtara.minesettlements.initializers;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;

import org.lwjgl.glfw.GLFW;

public class ModKeys {
    public static class_304 ROTATE_Q;
    public static class_304 ROTATE_R;
    // Read by ForgeEvents, which nothing registers; never created or registered.
    public static class_304 MULTI_TOOL_CHANGE;

    public static void init() {
        ROTATE_Q = register("rotate_left", "key.categories.gameplay", GLFW.GLFW_KEY_Q);
        ROTATE_R = register("rotate_right", "key.categories.gameplay", GLFW.GLFW_KEY_R);
    }

    private static class_304 register(String name, String s, int code) {
        // Arguments are reordered here: rotate_left becomes key.minesettlements.rotate_left,
        // followed by the key code, then the category s.
        class_304 key = new class_304("key.minesettlements." + name, code, s);
        KeyBindingHelper.registerKeyBinding(key);

        return key;
    }
}
