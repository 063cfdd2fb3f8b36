/*
 * GeckoLib block renderer for the work area banner, built on WorkAreaBannerModel so its texture
 * can differ by work area type.
 */
package com.galtara.minesettlements.client.renderer;

import com.galtara.minesettlements.blocks.WorkArea.WorkAreaBanner;
import com.galtara.minesettlements.client.model.WorkAreaBannerModel;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class WorkAreaBannerRenderer extends GeoBlockRenderer<WorkAreaBanner> {
    public WorkAreaBannerRenderer() {
        super(new WorkAreaBannerModel());
    }

    @Override
    public class_1921 getRenderType(
            WorkAreaBanner animatable,
            float partialTicks,
            class_4587 stack,
            class_4597 renderTypeBuffer,
            class_4588 vertexBuilder,
            int packedLightIn,
            class_2960 textureLocation) {
        // The textureLocation argument is ignored; the layer is built from
        // getTextureLocation(animatable), so the texture is the one this renderer looks up for
        // this banner.
        return class_1921.method_23580(this.getTextureLocation(animatable));
    }
}
