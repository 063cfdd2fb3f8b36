package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's ItemRenderer: items draw nothing; the count label of a GUI stack is drawn
 * as text. The items drawn on the screen are kept, frame by frame, so the host can show them.
 */
public class class_918 {
    /** The ids of the items drawn on the screen since the host last took them. */
    public static final List<String> DRAWN = new ArrayList<>();

    public class_1060 field_4729;  // textureManager
    public float field_4730;  // zOffset

    public void method_27953(class_1799 stack, int x, int y) { drawn(stack); }  // renderInGui
    public void method_4026(class_1799 stack, int x, int y) { drawn(stack); }  // renderInGuiWithOverrides

    private static void drawn(class_1799 stack) {
        if (stack.method_7960()) return;
        synchronized (DRAWN) {
            DRAWN.add(String.valueOf(class_2378.field_11142.method_10221(stack.method_7909())));
        }
    }

    public void method_4022(class_327 renderer, class_1799 stack, int x, int y, String countLabel) {  // renderGuiItemOverlay
        if (stack.method_7960()) return;
        if (stack.method_7947() != 1 || countLabel != null) {
            String label = countLabel == null ? String.valueOf(stack.method_7947()) : countLabel;
            renderer.method_27521(label, x + 19 - 2 - renderer.method_1727(label), y + 6 + 3, 0xFFFFFF, true, new class_1159(), class_4597.method_22991(null), false, 0, 0xF000F0);
        }
    }

    public void method_23179(class_1799 stack, class_809.class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 consumers, int light, int overlay, class_1087 model) { }  // renderItem
    protected void method_4004(class_287 buffer, int x, int y, int width, int height, int red, int green, int blue, int alpha) { }  // renderGuiQuad
    public class_1087 method_4019(class_1799 stack, class_1937 world, class_1309 entity, int seed) { return null; }  // getModel
}
