package software.bernie.geckolib3.renderers.geo;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.class_1921;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_827;

import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Stand-in for GeckoLib 3's GeoBlockRenderer: a block entity renderer for a GeckoLib model. Each
 * frame it looks up the model and animation files the model provider names (a missing one fails,
 * as GeckoLib does), runs the animation controllers, and asks the texture and render layer; it
 * draws nothing.
 */
public class GeoBlockRenderer<T extends class_2586 & IAnimatable> implements class_827<T> {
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

    @Override
    public void method_3569(T tile, float partialTicks, class_4587 stack, class_4597 bufferIn, int packedLightIn, int overlay) {  // render
        // The model file is only found and parsed, not built into bones as GeckoLib does.
        read(modelProvider.getModelResource(tile), "model");
        JsonObject animations = read(modelProvider.getAnimationResource(tile), "animation file").getAsJsonObject("animations");
        for (AnimationController<?> controller : tile.getFactory().getOrCreateAnimationData(tile.method_11016().hashCode()).getAnimationControllers().values()) {
            controller.process();
            if (controller.getCurrentAnimation() == null) continue;
            for (AnimationBuilder.Entry entry : controller.getCurrentAnimation().getAnimations()) {
                if (animations == null || !animations.has(entry.name())) throw new IllegalStateException("Could not find animation " + entry.name());
            }
        }
        class_2960 texture = getTextureLocation(tile);
        getRenderType(tile, partialTicks, stack, bufferIn, null, packedLightIn, texture);
    }

    /** The JSON file of the resource; fails as GeckoLib does when it is missing. */
    private static JsonObject read(class_2960 id, String what) {
        // Looks the file up on the class path under assets/namespace/path, where GeckoLib loads it
        // through the game's resource manager.
        InputStream in = id == null ? null : GeoBlockRenderer.class.getClassLoader().getResourceAsStream("assets/" + id.method_12836() + "/" + id.method_12832());
        if (in == null) throw new IllegalStateException("Could not find " + what + " " + id);
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Could not read " + what + " " + id, e);
        }
    }
}
