package net.minecraft;

/** Stand-in for net/minecraft/block/Block. */
public class class_2248 extends class_4970 implements class_1935 {
    public class_2248(class_4970.class_2251 settings) { super(settings); }
    public static class_2248 method_9503(class_1792 arg0) { return null; }  // getBlockFromItem
    public class_5250 method_9518() { return null; }  // getName
    public static class_265 method_9541(double arg0, double arg1, double arg2, double arg3, double arg4, double arg5) { return null; }  // createCuboidShape
    public class_2680 method_9564() { return null; }  // getDefaultState
    public void method_9567(class_1937 arg0, class_2338 arg1, class_2680 arg2, class_1309 arg3, class_1799 arg4) {  }  // onPlaced
}
