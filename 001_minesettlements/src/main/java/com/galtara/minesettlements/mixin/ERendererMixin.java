/*
 * Accessor mixin exposing an entity renderer's shadow radius and strength, which
 * EntityRendererMixin reads to draw a civilian's shadow.
 */
package com.galtara.minesettlements.mixin;

import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_897.class)
public interface ERendererMixin {
    @Accessor("shadowRadius")
    float getShadowRadius();

    @Accessor("shadowStrength")
    float getShadowStrength();
}
