package net.minecraft;

/** Stand-in for Minecraft's EntityAttribute: a named attribute with a default value. */
public class class_1320 {
    private final String id;
    private final double fallback;

    public class_1320(String id, double fallback) {
        this.id = id;
        this.fallback = fallback;
    }

    public double method_6169() { return fallback; }  // getDefaultValue
    @Override public String toString() { return id; }
}
