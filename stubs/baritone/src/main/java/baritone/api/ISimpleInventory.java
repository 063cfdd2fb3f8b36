package baritone.api;

import dev.onyxstudios.cca.api.v3.component.ComponentV3;

import net.minecraft.class_1799;
import net.minecraft.class_2371;

/** Stand-in for the entity Baritone fork's ISimpleInventory: the stacks Baritone may use. */
public interface ISimpleInventory extends ComponentV3 {
    class_2371<class_1799> getStacks();
}
