package net.minecraft;

/** Stand-in for net/minecraft/util/crash/CrashReportSection. */
public class class_129 {
    /**
     * Returns null, where the game returns this section so calls can be chained.
     */
    public class_129 method_578(String arg0, Object arg1) { return null; }  // add
    public static String method_583(class_5539 arg0, double arg1, double arg2, double arg3) { return null; }  // createPositionString
}
