package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

/**
 * Stand-in for GeckoLib 3's AnimationController: a named controller whose predicate picks the
 * animation. Nothing is played; process runs the predicate and keeps the builder it set.
 */
public class AnimationController<T extends IAnimatable> {
    /** Chooses the animation for the controller each time it is processed. */
    @FunctionalInterface
    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }

    private final T animatable;
    private final String name;
    private final float transitionLengthTicks;
    private final IAnimationPredicate<T> predicate;
    private AnimationBuilder currentAnimation;

    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> predicate) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLengthTicks = transitionLengthTicks;
        this.predicate = predicate;
    }

    public void setAnimation(AnimationBuilder builder) {
        this.currentAnimation = builder;
    }

    /** Running while an animation is set, Stopped otherwise. */
    public AnimationState getAnimationState() {
        return currentAnimation == null ? AnimationState.Stopped : AnimationState.Running;
    }

    /** Host hook: runs the predicate once; STOP clears the current animation. */
    public PlayState process() {
        PlayState state = predicate.test(new AnimationEvent<>(animatable, this));
        if (state == PlayState.STOP) {
            currentAnimation = null;
        }
        return state;
    }

    public AnimationBuilder getCurrentAnimation() {
        return currentAnimation;
    }

    public String getName() {
        return name;
    }

    public float getTransitionLengthTicks() {
        return transitionLengthTicks;
    }
}
