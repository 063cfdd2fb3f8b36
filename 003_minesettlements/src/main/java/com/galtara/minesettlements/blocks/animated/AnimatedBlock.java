/*
 * Defines a block that gives each placement an AnimatedBlockEntity and, when used on the client,
 * starts that entity's ROTATE animation every sixth use. The inherited use result is returned
 * unchanged, and the trigger is only a side effect.
 */
package com.galtara.minesettlements.blocks.animated;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class AnimatedBlock extends class_2237 {

    /**
     * This countdown lives on the block object rather than on the entity, so every position that
     * this object serves shares it.
     */
    int delay = 5;

    public AnimatedBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AnimatedBlockEntity(pos,state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11456;
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        class_1269 result = super.method_9534(state, world, pos, player, hand, hit);
        // Only on the client, and only every few uses
        if(!world.field_9236 || delay-- > 0) return result;
        delay = 5;
        AnimatedBlockEntity animatedBlockEntity = (AnimatedBlockEntity) world.method_8321(pos);
        animatedBlockEntity.setAnimationState(AnimatedBlockEntity.AnimationState.ROTATE);
        return result;
    }
}
