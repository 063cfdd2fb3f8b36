package net.minecraft;

/** Stand-in for net/minecraft/fluid/FlowableFluid. */
public abstract class class_3609 extends class_3611 {
}
