package net.minecraft;

/** Stand-in for net/minecraft/util/function/BooleanBiFunction. */
public interface class_247 {
    /** OR */ class_247 field_1366 = null;
}
