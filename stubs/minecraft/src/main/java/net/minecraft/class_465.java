package net.minecraft;

/** Stand-in for net/minecraft/client/gui/screen/ingame/HandledScreen. */
public abstract class class_465<T extends class_1703> extends class_437 {
    public class_465(T handler, class_1661 inventory, class_2561 title) { super(title); }
    public int field_25267;  // titleX
    public int field_25268;  // titleY
    public int field_2776;  // x
    public int field_2779;  // backgroundHeight
    public int field_2792;  // backgroundWidth
    public java.util.Set field_2793;  // cursorDragSlots
    public class_1703 field_2797;  // handler
    public int field_2800;  // y
    public void method_2380(class_4587 arg0, int arg1, int arg2) {  }  // drawMouseoverTooltip
    protected void method_2388(class_4587 arg0, int arg1, int arg2) {  }  // drawForeground
    protected void method_2389(class_4587 arg0, float arg1, int arg2, int arg3) {  }  // drawBackground
}
