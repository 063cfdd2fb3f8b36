package net.minecraft;

/** Stand-in for net/minecraft/client/gui/widget/CyclingButtonWidget. */
public class class_5676<T> extends class_4264 {
    public class_5676(int x, int y, int width, int height, class_2561 message) { super(x, y, width, height, message); }
    public class_5676.class_5680 field_27966;  // values
    public void method_32605(Object arg0) {  }  // setValue
    /** Stand-in for UpdateCallback. */
    public static interface class_5678<T> {
    }
    /** Stand-in for TooltipFactory. */
    public static interface class_5679<T> {
    }
    /** Stand-in for Values. */
    public static interface class_5680<T> {
        default java.util.List method_32626() { return null; }  // getCurrent
        static class_5676.class_5680 method_32627(java.util.Collection arg0) { return null; }  // of
        static class_5676.class_5680 method_32627(java.util.List arg0) { return null; }  // of
    }
}
