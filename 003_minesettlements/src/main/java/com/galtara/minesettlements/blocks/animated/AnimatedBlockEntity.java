/*
 * Holds one block's animation state and drives a GeckoLib controller from it. Once a state is set,
 * the controller's predicate plays that state's animation on each evaluation. When the controller
 * reports Stopped, the state advances to its nextState, and a null state stops playback. The state
 * is saved as its enum ordinal under the "animation" NBT key, with -1 meaning none.
 */
package com.galtara.minesettlements.blocks.animated;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class AnimatedBlockEntity extends class_2586 implements IAnimatable {
    private final AnimationFactory factory = new AnimationFactory(this);
    private AnimationState animationState;
    int counter = 0;
    public AnimatedBlockEntity(class_2338 pos, class_2680 state) {
        super(null, pos, state);
    }

    public void setAnimationState(AnimationState animationState) {
        this.animationState = animationState;
    }

    public AnimationState getAnimationState() {
        return animationState;
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // Registers a single controller with a transition length of 0, whose predicate is play.
        animationData.addAnimationController(new AnimationController(this, "controller", 0, this::play));
    }

    private <E extends IAnimatable> PlayState play(AnimationEvent<E> event) {
        if(this.animationState != null) {
            // The animation is set again on every call; ROTATE is not looped, so it plays once
            // before the controller reports Stopped.
            event.getController().setAnimation(new AnimationBuilder().addAnimation(this.animationState.animation, this.animationState.shouldLoop));
            // Move on to the next state once the current animation has finished
            if (this.animationState != null && event.getController().getAnimationState()
                    == software.bernie.geckolib3.core.AnimationState.Stopped) {
                // ROTATE's nextState is null, so after one rotation the state clears and the next
                // call returns STOP.
                this.setAnimationState(animationState.nextState);
            }
            return PlayState.CONTINUE;
        }
        return PlayState.STOP;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        int index = nbt.method_10550("animation");
        // Out-of-range indices, including the -1 written for no animation, map back to null
        // instead of throwing.
        this.animationState = index >= 0 && index < AnimationState.values().length
                ? AnimationState.values()[index] : null;
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        // -1 marks that no animation is playing
        nbt.method_10569("animation", this.animationState == null ? -1 : this.animationState.ordinal());
    }

    public enum AnimationState {
        /**
         * Constants are saved by ordinal, so reordering them or inserting new ones before existing
         * ones changes what saved blocks load.
         */
        ROTATE(PlayState.CONTINUE, "animation.block.rotate", null, false);

        final PlayState playState;
        final String animation;
        final AnimationState nextState;
        final boolean shouldLoop;

        AnimationState(PlayState playState, String animation, AnimationState nextState, boolean shouldLoop){
            this.playState = playState;
            this.animation = animation;
            this.nextState = nextState;
            this.shouldLoop = shouldLoop;
        }
    }
}
