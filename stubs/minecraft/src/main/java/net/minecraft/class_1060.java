package net.minecraft;

/** Stand-in for net/minecraft/client/texture/TextureManager. */
public class class_1060 {
    public class_1044 method_4619(class_2960 arg0) { return null; }  // getTexture
}
