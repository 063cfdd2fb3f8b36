package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's KeyBinding: a key (or mouse button) code, whether it is held and how often it was pressed. */
public class class_304 {
    /** Every binding made, so a key press finds its bindings. */
    private static final List<class_304> ALL = new ArrayList<>();
    /** Mouse buttons are bound as codes below zero: button b is -100 + b. */
    public static final int MOUSE = -100;

    private final String translationKey;
    private final int code;
    private final String category;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
        ALL.add(this);
    }

    /** A key went down or up: the bindings of that code follow it. */
    public static void onKey(int code, boolean down) {
        for (class_304 binding : ALL) {
            if (binding.code != code) continue;
            if (down && !binding.pressed) binding.timesPressed++;
            binding.pressed = down;
        }
    }

    /** Lets go of every binding (a screen opening takes the keys). */
    public static void method_1437() {  // unpressAll
        for (class_304 binding : ALL) binding.pressed = false;
    }

    public boolean method_1434() { return pressed; }  // isPressed

    public boolean method_1436() {  // wasPressed
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public String method_1431() { return translationKey; }  // getTranslationKey
    public String method_1423() { return category; }  // getCategory
}
