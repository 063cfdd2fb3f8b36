package net.minecraft;

/** Stand-in for net/minecraft/client/gui/widget/EntryListWidget. */
public abstract class class_350<E extends class_350.class_351<E>> extends class_362 implements class_4068, class_6379 {
    /**
     * Keeps only client and width; height, top, bottom and item height are dropped.
     */
    public class_350(class_310 client, int width, int height, int top, int bottom, int itemHeight) { this.field_22740 = client; this.field_22742 = width; }
    public class_310 field_22740;  // client
    public int field_22742;  // width
    private final java.util.List<E> entries = new java.util.ArrayList<>();
    public java.util.List<E> method_25396() { return entries; }  // children
    public int method_25321(E arg0) { entries.add(arg0); return entries.size() - 1; }  // addEntry
    /**
     * Always 0; the game gives 220.
     */
    public int method_25322() { return 0; }  // getRowWidth
    protected int method_25329() { return 0; }  // getScrollbarPositionX
    public E method_25336() { return null; }
    public void method_25339() { entries.clear(); }  // clearEntries
    public void method_31322(boolean arg0) {  }  // setRenderBackground
    /** Stand-in for Entry. */
    public static abstract class class_351<E extends class_350.class_351<E>> implements class_364 {
        public void method_25343(class_4587 arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6, int arg7, boolean arg8, float arg9) {  }  // render
    }
}
