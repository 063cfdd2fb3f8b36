package net.minecraft;

/** Stand-in for net/minecraft/client/render/entity/model/AnimalModel. */
public abstract class class_4592<T extends class_1297> extends class_583<T> {
}
