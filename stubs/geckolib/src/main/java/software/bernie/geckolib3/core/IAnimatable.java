package software.bernie.geckolib3.core;

import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/** Stand-in for GeckoLib 3's IAnimatable: an object with animation controllers. */
public interface IAnimatable {
    void registerControllers(AnimationData data);

    AnimationFactory getFactory();
}
