package net.minecraft;

/** Stand-in for net/minecraft/client/option/SimpleOption. */
public class class_7172<T> {
    private T value;
    public class_7172(T value) { this.value = value; }
    /**
     * Stores any value directly, skipping the game's validation and change callback.
     */
    public void method_41748(T value) { this.value = value; }  // setValue
    public T method_41753() { return value; }  // getValue
}
