package software.bernie.geckolib3.renderers.geo;

import net.minecraft.class_1921;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Stand-in for GeckoLib 3's GeoBlockRenderer: a block entity renderer for a GeckoLib model. It
 * keeps the model and answers texture and render-layer questions; it draws nothing.
 */
public class GeoBlockRenderer<T extends class_2586 & IAnimatable> {
    private final AnimatedGeoModel<T> modelProvider;

    public GeoBlockRenderer(AnimatedGeoModel<T> modelProvider) {
        this.modelProvider = modelProvider;
    }

    public AnimatedGeoModel<T> getGeoModelProvider() {
        return modelProvider;
    }

    public class_2960 getTextureLocation(T instance) {
        return modelProvider.getTextureResource(instance);
    }

    public class_1921 getRenderType(T animatable, float partialTicks, class_4587 stack, class_4597 renderTypeBuffer,
            class_4588 vertexBuilder, int packedLightIn, class_2960 textureLocation) {
        return class_1921.method_23580(textureLocation);
    }
}
