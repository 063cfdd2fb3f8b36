package net.minecraft;

/** Stand-in for Minecraft's FlowableFluid (water, lava). */
public abstract class class_3609 extends class_3611 {
}
