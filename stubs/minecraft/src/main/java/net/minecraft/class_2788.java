package net.minecraft;

/** Stand-in for Minecraft's SynchronizeRecipesS2CPacket. */
public class class_2788 implements class_2596<class_2602> {
    public final java.util.List<class_1860<?>> recipes;

    public class_2788(java.util.Collection<class_1860<?>> recipes) {
        this.recipes = java.util.List.copyOf(recipes);
    }

    @Override public void method_11054(class_2602 listener) { listener.method_11106(this); }
}
