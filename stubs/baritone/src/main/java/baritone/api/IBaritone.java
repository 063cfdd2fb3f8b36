package baritone.api;

import baritone.api.process.ICustomGoalProcess;
import baritone.api.utils.IEntityContext;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;
import dev.onyxstudios.cca.api.v3.component.ComponentV3;

/** Stand-in for the entity Baritone fork's IBaritone: one per entity, plus the keys of its components. */
public interface IBaritone extends ComponentV3 {
    /**
     * Keys here are created from plain string ids, while Cardinal Components' getOrCreate takes an
     * Identifier rather than a String.
     */
    ComponentKey<IBaritone> KEY = ComponentRegistry.getOrCreate("baritone:core", IBaritone.class);
    ComponentKey<IInteractionManager> INTERACTION_MANAGER = ComponentRegistry.getOrCreate("baritone:interaction_manager", IInteractionManager.class);
    ComponentKey<ISimpleInventory> INVENTORY = ComponentRegistry.getOrCreate("baritone:inventory", ISimpleInventory.class);

    ICustomGoalProcess getCustomGoalProcess();

    IEntityContext getPlayerContext();
}
