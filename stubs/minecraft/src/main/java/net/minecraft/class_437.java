package net.minecraft;

/** Stand-in for net/minecraft/client/gui/screen/Screen. */
public abstract class class_437 extends class_362 implements class_4068 {
    protected class_437(class_2561 title) { this.field_22785 = title; }
    public class_2561 field_22785;  // title
    public class_310 field_22787;  // client
    public int field_22789;  // width
    public int field_22790;  // height
    public class_327 field_22793;  // textRenderer
    public void method_25393() {  }  // tick
    public void method_25420(class_4587 arg0) {  }  // renderBackground
    public boolean method_25421() { return false; }  // shouldPause
    protected void method_25426() {  }  // init
    public void method_25419() { if (field_22787 != null) field_22787.method_1507(null); }  // close
    public void method_25432() {  }  // removed
    public void method_25433(class_4587 arg0, int arg1) {  }  // renderBackground
    public void method_25434(int arg0) {  }  // renderBackgroundTexture
    public <T extends class_364> T method_37063(T child) { children.add(child); return child; }
    /** The widgets added to this screen, in order. */
    public final java.util.List<class_364> children = new java.util.ArrayList<>();  // addDrawableChild
    public void method_37067() {  }  // clearChildren
}
