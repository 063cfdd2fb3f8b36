package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.Component;

import net.minecraft.class_1297;

/** Stand-in for Cardinal Components' EntityComponentFactory: makes the component for one entity. */
@FunctionalInterface
public interface EntityComponentFactory<C extends Component, E extends class_1297> {
    C createForEntity(E entity);
}
