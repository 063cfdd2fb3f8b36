package net.minecraft;

/** Stand-in for net/minecraft/client/font/TextRenderer. */
public class class_327 {
    public class_5348 method_1714(class_5348 arg0, int arg1) { return null; }  // trimToWidth
    public int method_1727(String arg0) { return 0; }  // getWidth
    public java.util.List method_1728(class_5348 arg0, int arg1) { return null; }  // wrapLines
    public int method_1729(class_4587 arg0, String arg1, float arg2, float arg3, int arg4) { return 0; }  // draw
    public int method_27521(String arg0, float arg1, float arg2, int arg3, boolean arg4, class_1159 arg5, class_4597 arg6, boolean arg7, int arg8, int arg9) { return 0; }  // draw
    public int method_27525(class_5348 arg0) { return 0; }  // getWidth
    public int method_27528(class_4587 arg0, class_5481 arg1, float arg2, float arg3, int arg4) { return 0; }  // draw
    public int method_30880(class_5481 arg0) { return 0; }  // getWidth
    public int method_30882(class_2561 arg0, float arg1, float arg2, int arg3, boolean arg4, class_1159 arg5, class_4597 arg6, boolean arg7, int arg8, int arg9) { return 0; }  // draw
    public int method_30883(class_4587 arg0, class_2561 arg1, float arg2, float arg3, int arg4) { return 0; }  // draw
}
