package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for GeckoLib 3's AnimationBuilder: records the animations to play, in order. */
public class AnimationBuilder {
    /** One queued animation; loop is null when the animation file decides. */
    public record Entry(String name, Boolean loop) {
    }

    private final List<Entry> animations = new ArrayList<>();

    public AnimationBuilder addAnimation(String name) {
        animations.add(new Entry(name, null));
        return this;
    }

    public AnimationBuilder addAnimation(String name, boolean loop) {
        animations.add(new Entry(name, loop));
        return this;
    }

    public List<Entry> getAnimations() {
        return Collections.unmodifiableList(animations);
    }
}
