package net.minecraft;

/** Stand-in for net/minecraft/client/option/Perspective. */
public class class_5498 {
    public boolean method_31034() { return false; }  // isFirstPerson
}
