package net.minecraft;

/** Stand-in for net/minecraft/client/gui/hud/InGameHud. */
public class class_329 {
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
    protected class_1657 method_1737() { return null; }  // getCameraPlayer
    public class_338 method_1743() { return null; }  // getChatHud
    protected int method_1744(class_1309 arg0) { return 0; }  // getHeartCount
    protected void method_19346(class_4587 arg0, class_327 arg1, int arg2, int arg3, int arg4) {  }  // drawTextBackground
    /** Stand-in for HeartType. */
    public static enum class_6411 {
        field_33944, field_33945, field_33946, field_33947, field_33948, field_33949;
        public int method_37302(boolean arg0, boolean arg1) { return 0; }  // getU
    }
}
