package net.minecraft;

/** Stand-in for net/minecraft/client/gui/AbstractParentElement. */
public abstract class class_362 extends class_332 implements class_4069 {
}
