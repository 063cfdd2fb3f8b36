package net.minecraft;

/** Stand-in for net/minecraft/client/render/Tessellator: one shared buffer that draws nothing. */
public class class_289 {
    private static final class_289 INSTANCE = new class_289();
    private final class_287 buffer = new class_287(256);

    public static class_289 method_1348() { return INSTANCE; }  // getInstance
    public class_287 method_1349() { return buffer; }  // getBuffer
    public void method_1350() {  }  // draw
}
