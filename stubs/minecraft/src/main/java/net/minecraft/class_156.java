package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for net/minecraft/util/Util. */
public class class_156 {
    private static final class_158 OPERATING_SYSTEM = new class_158();
    public static java.util.UUID field_25140 = new java.util.UUID(0L, 0L);  // NIL_UUID
    public static long method_658() { return System.nanoTime() / 1000000L; }  // getMeasuringTimeMs
    public static class_156.class_158 method_668() { return OPERATING_SYSTEM; }  // getOperatingSystem

    /** Stand-in for OperatingSystem: the links opened are kept (the stand-in starts no browser) so the host can show them. */
    public static class class_158 {
        /** The links opened since the host last took them. */
        public static final List<String> OPENED = new ArrayList<>();

        public void method_670(String url) {  // open
            synchronized (OPENED) {
                OPENED.add(url);
            }
        }
    }
}
