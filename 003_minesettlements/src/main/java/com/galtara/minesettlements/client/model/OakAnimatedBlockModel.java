/*
 * Gives GeckoLib fixed resource locations for an animated block. Every AnimatedBlockEntity gets
 * the same geometry, the rotatable_oak_log.png texture and one animation file, whatever entity is
 * passed in, with paths built by IdentifierUtils helpers.
 */
package com.galtara.minesettlements.client.model;

import com.galtara.minesettlements.blocks.animated.AnimatedBlockEntity;
import com.galtara.minesettlements.utils.IdentifierUtils;

import net.minecraft.class_2960;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class OakAnimatedBlockModel extends AnimatedGeoModel<AnimatedBlockEntity> {

    @Override
    public class_2960 getModelResource(AnimatedBlockEntity object) {
        return IdentifierUtils.getGeckoBlockModelLocation("animated_block.geo.json");
    }

    @Override
    public class_2960 getTextureResource(AnimatedBlockEntity object) {
        return IdentifierUtils.getGeckoBlockTextureLocation("rotatable_oak_log.png");
    }

    @Override
    public class_2960 getAnimationResource(AnimatedBlockEntity animatable) {
        return IdentifierUtils.getGeckoBlockAnimationLocation("block.animation.json");
    }

}
