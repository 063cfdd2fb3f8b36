package net.minecraft;

/** Stand-in for Minecraft's Text: a chat or screen text that can be read back as a plain string. */
public interface class_2561 extends class_5348 {
    String getString();

    static class_5250 method_43470(String text) { return new class_5250(text); }  // literal
    static class_5250 method_43471(String key) { return new class_2588(key); }  // translatable
    static class_5250 method_30163(String text) { return new class_5250(text); }  // of

    default class_5250 method_27661() { return new class_5250("").method_10852(this); }  // copy
}
