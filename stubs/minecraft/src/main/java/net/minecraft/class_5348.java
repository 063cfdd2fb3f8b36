package net.minecraft;

/** Stand-in for net/minecraft/text/StringVisitable. */
public interface class_5348 {
    String getString();
    static class_5348 method_29430(String string) { return () -> string; }  // plain
}
