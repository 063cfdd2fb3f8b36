package dev.onyxstudios.cca.api.v3.entity;

/** Stand-in for Cardinal Components' EntityComponentInitializer: registers entity component factories. */
public interface EntityComponentInitializer {
    void registerEntityComponentFactories(EntityComponentFactoryRegistry registry);
}
