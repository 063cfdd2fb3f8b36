/*
 * Gives GeckoLib the model, texture and animation locations for the work area banner; only the
 * texture varies, by the banner's work area type.
 */
package com.galtara.minesettlements.client.model;

import com.galtara.minesettlements.blocks.WorkArea.WorkAreaBanner;
import com.galtara.minesettlements.utils.IdentifierUtils;

import net.minecraft.class_2960;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class WorkAreaBannerModel extends AnimatedGeoModel<WorkAreaBanner> {
    @Override
    public class_2960 getModelLocation(WorkAreaBanner object) {
        return IdentifierUtils.getGeckoBlockModelLocation("workareabanner.geo.json");
    }

    @Override
    public class_2960 getTextureLocation(WorkAreaBanner object) {
        // Without a type the default texture is used; otherwise the type's path is appended, so a
        // path of "farm" gives "workareabanner_farm".
        if(object.getWorkAreaType() == null)
            return IdentifierUtils.getGeckoBlockTextureLocation("workareabanner.png");
        else
            return IdentifierUtils.getGeckoBlockTextureLocation("workareabanner_" + object.getWorkAreaType().getPath());
    }

    @Override
    public class_2960 getAnimationFileLocation(WorkAreaBanner animatable) {
        return IdentifierUtils.getGeckoBlockAnimationLocation("workareabanner.animation.json");
    }
}
