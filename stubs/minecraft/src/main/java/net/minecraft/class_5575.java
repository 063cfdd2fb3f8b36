package net.minecraft;

/** Stand-in for net/minecraft/util/TypeFilter. */
public interface class_5575<B, T extends B> {
    static <B, T extends B> class_5575<B, T> method_31795(Class<T> type) { return o -> type.isInstance(o) ? type.cast(o) : null; }
    T method_31796(B obj);  // downcast  // instanceOf
}
