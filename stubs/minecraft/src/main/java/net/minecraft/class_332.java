/*
 * Draws nothing: texture and fill calls are empty and the z offset is always 0.
 */
package net.minecraft;

/** Stand-in for net/minecraft/client/gui/DrawableHelper. */
public class class_332 {
    public void method_25290(class_4587 arg0, int arg1, int arg2, float arg3, float arg4, int arg5, int arg6, int arg7, int arg8) {  }  // drawTexture
    public static void method_25294(class_4587 arg0, int arg1, int arg2, int arg3, int arg4, int arg5) {  }  // fill
    public void method_25296(class_4587 arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6) {  }  // fillGradient
    public void method_25302(class_4587 arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6) {  }  // drawTexture
    public int method_25305() { return 0; }  // getZOffset
    public void method_27534(class_4587 matrices, class_327 textRenderer, class_2561 text, int centerX, int y, int color) { textRenderer.method_30881(matrices, text, centerX - textRenderer.method_27525(text) / 2, y, color); }  // drawCenteredText
}
