package net.minecraft;

/** Stand-in for net/minecraft/util/hit/EntityHitResult. */
public class class_3966 extends class_239 {
}
