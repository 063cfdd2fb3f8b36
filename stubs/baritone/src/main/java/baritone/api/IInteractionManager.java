package baritone.api;

import dev.onyxstudios.cca.api.v3.component.ComponentV3;

/** Stand-in for the entity Baritone fork's IInteractionManager: how an entity reaches and edits blocks. */
public interface IInteractionManager extends ComponentV3 {
    double getBlockReachDistance();
}
