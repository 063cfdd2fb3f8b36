package net.minecraft;

/** Stand-in for Minecraft's DefaultedRegistry: a registry whose first entry (air, pig) stands for unknown ids. */
public class class_2348<T> extends class_2378<T> {
    @Override
    public T method_10223(class_2960 id) {
        T found = super.method_10223(id);
        return found != null ? found : method_10200(0);
    }
}
