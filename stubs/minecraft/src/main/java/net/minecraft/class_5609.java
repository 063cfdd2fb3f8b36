package net.minecraft;

/** Stand-in for net/minecraft/client/model/ModelData. */
public class class_5609 {
}
