package net.minecraft;

/** Stand-in for net/minecraft/client/MinecraftClient. */
public class class_310 extends class_1255 {
    public class_638 field_1687;  // world
    public class_315 field_1690;  // options
    public class_1041 field_1704;  // window
    public class_329 field_1705;  // inGameHud
    public class_1297 field_1719;  // cameraEntity
    public class_746 field_1724;  // player
    public class_312 field_1729;  // mouse
    public boolean field_1743;  // skipGameRender
    public class_437 field_1755;  // currentScreen
    public class_636 field_1761;  // interactionManager
    public class_239 field_1765;  // crosshairTarget
    public class_327 field_1772;  // textRenderer
    public class_757 field_1773;  // gameRenderer
    public class_309 field_1774;  // keyboard
    public class_918 method_1480() { return null; }  // getItemRenderer
    public float method_1488() { return 0; }  // getTickDelta
    public void method_1490() {  }  // stop
    public static boolean method_1498() { return false; }  // isHudEnabled
    public void method_1504(class_1297 arg0) {  }  // setCameraEntity
    public void method_1507(class_437 arg0) {  }  // setScreen
    public static class_310 method_1551() { return null; }  // getInstance
    public boolean method_1555() { return false; }  // hasReducedDebugInfo
    public class_1297 method_1560() { return null; }  // getCameraEntity
    public class_634 method_1562() { return null; }  // getNetworkHandler
    public boolean method_1569() { return false; }  // isWindowFocused
    public class_1156 method_1577() { return null; }  // getTutorialManager
    public class_3695 method_16011() { return null; }  // getProfiler
    public class_1041 method_22683() { return null; }  // getWindow
    public class_4599 method_22940() { return null; }  // getBufferBuilders
    public boolean method_27022(class_1297 arg0) { return false; }  // hasOutline
}
