package net.minecraft;

/** Stand-in for net/minecraft/client/texture/AbstractTexture. */
public class class_1044 {
    public void method_4527(boolean arg0, boolean arg1) {  }  // setFilter
}
