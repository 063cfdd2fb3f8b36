package baritone.api.utils;

import baritone.api.IInteractionManager;

import net.minecraft.class_1309;

/** Stand-in for the entity Baritone fork's IEntityContext: the entity Baritone drives and its parts. */
public interface IEntityContext {
    class_1309 entity();

    Rotation entityRotations();

    IInteractionManager interactionManager();
}
