package net.minecraft;

/** Stand-in for net/minecraft/util/Util. */
public class class_156 {
    public static java.util.UUID field_25140;  // NIL_UUID
    public static long method_658() { return 0; }  // getMeasuringTimeMs
    public static class_156.class_158 method_668() { return null; }  // getOperatingSystem
    /** Stand-in for OperatingSystem. */
    public static class class_158 {
        public void method_670(String arg0) {  }  // open
    }
}
