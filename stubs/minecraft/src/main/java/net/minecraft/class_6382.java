package net.minecraft;

/** Stand-in for net/minecraft/client/gui/screen/narration/NarrationMessageBuilder. */
public class class_6382 {
}
