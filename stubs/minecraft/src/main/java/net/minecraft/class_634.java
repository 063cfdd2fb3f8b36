package net.minecraft;

/** Stand-in for net/minecraft/client/network/ClientPlayNetworkHandler. */
public class class_634 implements class_2547 {
    public class_310 field_3690;  // client
    public class_1863 method_2877() { return null; }  // getRecipeManager
}
