package software.bernie.geckolib3.core;

/** Stand-in for GeckoLib 3's AnimationState: whether a controller is playing. */
public enum AnimationState {
    Running,
    Stopped
}
