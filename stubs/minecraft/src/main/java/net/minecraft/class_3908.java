package net.minecraft;

/** Stand-in for net/minecraft/screen/NamedScreenHandlerFactory. */
public interface class_3908 extends class_1270 {
    default class_2561 method_5476() { return null; }  // getDisplayName
}
