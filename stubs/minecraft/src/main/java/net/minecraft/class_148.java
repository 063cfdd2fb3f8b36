package net.minecraft;

/** Stand-in for net/minecraft/util/crash/CrashException. */
public class class_148 extends RuntimeException {
    /**
     * Ignores the report, so the message and cause stay null, unlike Minecraft, whose exception
     * reports them from the crash report.
     */
    public class_148(class_128 report) { }
}
