package software.bernie.geckolib3.core;

/** Stand-in for GeckoLib 3's PlayState: what an animation predicate asks the controller to do. */
public enum PlayState {
    CONTINUE,
    STOP
}
