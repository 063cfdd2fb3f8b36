package net.minecraft;

/** Stand-in for net/minecraft/network/packet/s2c/play/SynchronizeRecipesS2CPacket. */
public class class_2788 {
}
