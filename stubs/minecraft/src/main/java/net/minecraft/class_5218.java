package net.minecraft;

/** Stand-in for Minecraft's WorldSavePath: a place inside the world folder. */
public class class_5218 {
    public static final class_5218 field_24188 = new class_5218(".");  // ROOT
    private final String relative;

    public class_5218(String relative) {
        this.relative = relative;
    }

    String relative() { return relative; }
}
