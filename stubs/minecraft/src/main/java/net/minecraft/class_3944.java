package net.minecraft;

/** Stand-in for net/minecraft/network/packet/s2c/play/OpenScreenS2CPacket. */
public class class_3944 {
}
