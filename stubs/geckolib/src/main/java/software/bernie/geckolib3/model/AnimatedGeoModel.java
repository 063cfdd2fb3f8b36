package software.bernie.geckolib3.model;

import net.minecraft.class_2960;

import software.bernie.geckolib3.core.IAnimatable;

/**
 * Stand-in for GeckoLib 3's AnimatedGeoModel: names the model, texture and animation files of an
 * animatable. Subclasses override either the ...Resource or the older ...Location methods; the
 * ...Resource ones fall back to the ...Location ones, which return null unless overridden.
 */
public abstract class AnimatedGeoModel<T extends IAnimatable> {
    public class_2960 getModelResource(T object) {
        return getModelLocation(object);
    }

    public class_2960 getTextureResource(T object) {
        return getTextureLocation(object);
    }

    public class_2960 getAnimationResource(T animatable) {
        return getAnimationFileLocation(animatable);
    }

    public class_2960 getModelLocation(T object) {
        return null;
    }

    public class_2960 getTextureLocation(T object) {
        return null;
    }

    public class_2960 getAnimationFileLocation(T animatable) {
        return null;
    }
}
