package software.bernie.geckolib3.core.manager;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib3.core.IAnimatable;

/**
 * Stand-in for GeckoLib 3's AnimationFactory: keeps one AnimationData per id, filled by the
 * animatable's registerControllers when first asked for.
 */
public class AnimationFactory {
    private final IAnimatable animatable;
    private final Map<Integer, AnimationData> data = new HashMap<>();

    public AnimationFactory(IAnimatable animatable) {
        this.animatable = animatable;
    }

    public AnimationData getOrCreateAnimationData(int uniqueId) {
        AnimationData existing = data.get(uniqueId);
        if (existing == null) {
            existing = new AnimationData();
            data.put(uniqueId, existing);
            animatable.registerControllers(existing);
        }
        return existing;
    }
}
