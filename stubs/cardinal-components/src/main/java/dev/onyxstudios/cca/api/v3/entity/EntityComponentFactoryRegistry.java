package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;

import net.minecraft.class_1297;

/**
 * Stand-in for Cardinal Components' EntityComponentFactoryRegistry. The host makes one and passes
 * it to each EntityComponentInitializer; registerFor stores the factory in the key.
 */
public final class EntityComponentFactoryRegistry {
    public <C extends Component, E extends class_1297> void registerFor(Class<E> target, ComponentKey<C> key, EntityComponentFactory<? extends C, ? super E> factory) {
        key.registerFactory(target, factory::createForEntity);
    }
}
