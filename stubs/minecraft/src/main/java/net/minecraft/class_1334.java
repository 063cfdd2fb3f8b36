package net.minecraft;

/** Stand-in for net/minecraft/entity/ai/control/JumpControl. */
public class class_1334 {
    public void method_6233() {  }  // setActive
}
