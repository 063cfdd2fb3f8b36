package net.minecraft;

/** Stand-in for net/minecraft/client/option/GameOptions. */
public class class_315 {
    public class_7172 field_1843;  // mouseSensitivity
    public class_7172 field_1865;  // invertYMouse
    public class_304 field_1871;  // pickItemKey
    public class_7172 field_1888;  // entityShadows
    public boolean field_1914;  // smoothCameraEnabled
    public float method_19343(float arg0) { return 0; }  // getTextBackgroundOpacity
    public class_5498 method_31044() { return null; }  // getPerspective
    public class_7172<Boolean> method_42438() { return invertYMouse; }
    private final class_7172<Boolean> invertYMouse = new class_7172<>(false);  // getInvertYMouse
    public class_7172<Double> method_42495() { return mouseSensitivity; }
    private final class_7172<Double> mouseSensitivity = new class_7172<>(0.5);  // getMouseSensitivity
}
