package net.minecraft;

/** Stand-in for net/minecraft/client/gui/hud/InGameHud. */
public class class_329 extends class_332 {
    private final class_338 chatHud = new class_338();

    public class_329(class_310 client) {
        this.field_2035 = client;
        this.field_2034 = new class_5819();
    }

    /** The HUD of a frame: crosshair (a texture, not shown by the stand-in) and hotbar. */
    public void method_1753(class_4587 matrices, float tickDelta) {  // render
        field_2011 = field_2035.method_22683().method_4486();
        field_2029 = field_2035.method_22683().method_4502();
        method_1736(matrices);
        method_1759(tickDelta, matrices);
    }

    private void method_1736(class_4587 matrices) { }  // renderCrosshair
    /** The hotbar: the nine hotbar stacks of the player, with their counts. */
    private void method_1759(float tickDelta, class_4587 matrices) {  // renderHotbar
        class_1657 player = method_1737();
        if (player == null) return;
        class_918 items = field_2035.method_1480();
        for (int slot = 0; slot < 9; slot++) {
            class_1799 stack = player.method_31548().field_7547.get(slot);
            int x = field_2011 / 2 - 88 + slot * 20, y = field_2029 - 19;
            items.method_4026(stack, x, y);
            items.method_4022(field_2035.field_1772, stack, x, y, null);
        }
    }

    public int field_2011;  // scaledWidth
    public long field_2012;  // lastHealthCheckTime
    public int field_2014;  // lastHealthValue
    public int field_2029;  // scaledHeight
    public long field_2032;  // heartJumpEndTick
    public int field_2033;  // renderHealthValue
    public class_5819 field_2034;  // random
    public class_310 field_2035;  // client
    public int field_2042;  // ticks
    protected int method_1733(int arg0) { return 0; }  // getHeartRows
    protected class_1309 method_1734() { return null; }  // getRiddenEntity
    protected class_1657 method_1737() { return field_2035.method_1560() instanceof class_1657 p ? p : null; }  // getCameraPlayer
    public class_338 method_1743() { return chatHud; }  // getChatHud
    protected int method_1744(class_1309 arg0) { return 0; }  // getHeartCount
    protected void method_19346(class_4587 arg0, class_327 arg1, int arg2, int arg3, int arg4) {  }  // drawTextBackground
    /** Stand-in for HeartType. */
    public static enum class_6411 {
        field_33944, field_33945, field_33946, field_33947, field_33948, field_33949;
        public int method_37302(boolean arg0, boolean arg1) { return 0; }  // getU
    }
}
