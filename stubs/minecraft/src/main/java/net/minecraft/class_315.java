package net.minecraft;

import org.lwjgl.glfw.GLFW;

/** Stand-in for Minecraft's GameOptions: the key bindings and mouse options the game and the mod read. */
public class class_315 {
    public final class_304 field_1886 = new class_304("key.attack", class_304.MOUSE + GLFW.GLFW_MOUSE_BUTTON_LEFT, "key.categories.gameplay");  // attackKey
    public final class_304 field_1904 = new class_304("key.use", class_304.MOUSE + GLFW.GLFW_MOUSE_BUTTON_RIGHT, "key.categories.gameplay");  // useKey
    public final class_304 field_1871 = new class_304("key.pickItem", class_304.MOUSE + GLFW.GLFW_MOUSE_BUTTON_MIDDLE, "key.categories.gameplay");  // pickItemKey
    public final class_304 field_1822 = new class_304("key.inventory", GLFW.GLFW_KEY_E, "key.categories.inventory");  // inventoryKey
    public final class_304 field_1832 = new class_304("key.sneak", GLFW.GLFW_KEY_LEFT_SHIFT, "key.categories.movement");  // sneakKey
    public final class_304 field_1869 = new class_304("key.drop", GLFW.GLFW_KEY_Q, "key.categories.inventory");  // dropKey
    public double field_1843 = 0.5;  // mouseSensitivity
    public boolean field_1865;  // invertYMouse
    public boolean field_1888 = true;  // entityShadows
    public boolean field_1914;  // smoothCameraEnabled
    private final class_7172<Boolean> invertYMouse = new class_7172<>(false);
    private final class_7172<Double> mouseSensitivity = new class_7172<>(0.5);

    /**
     * Always returns the fallback, unlike the game, which returns the saved text background
     * opacity unless backgrounds are set for chat only.
     */
    public float method_19343(float fallback) { return fallback; }  // getTextBackgroundOpacity
    /**
     * Always the same perspective here; the game returns the one currently set.
     */
    public class_5498 method_31044() { return class_5498.field_26664; }  // getPerspective
    public class_7172<Boolean> method_42438() { return invertYMouse; }  // getInvertYMouse
    public class_7172<Double> method_42495() { return mouseSensitivity; }  // getMouseSensitivity
}
