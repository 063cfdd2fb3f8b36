/*
 * Draws each civilian as a humanoid mob. The constructor bakes a body model and two armor models
 * from three layers registered under the "minesettlements:civilian" model id. It then attaches an
 * armor layer, so worn gear is drawn over the body with those armor models.
 */
package com.galtara.minesettlements.client.renderer;

import com.galtara.minesettlements.entities.civilians.EntityCivilian;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class Renderer<T extends EntityCivilian> extends HumanoidMobRenderer<T, HumanoidModel<T>> {
    /**
     * The three locations share one model id and differ only by layer name. Each must have a baked
     * definition registered before this renderer is constructed, or baking it fails.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("minesettlements", "civilian"), "main");
    public static final ModelLayerLocation INNER_ARMOR = new ModelLayerLocation(new ResourceLocation("minesettlements", "civilian"),"inner_armor");
    public static final ModelLayerLocation OUTER_ARMOR = new ModelLayerLocation(new ResourceLocation("minesettlements", "civilian"),"outer_armor");

    public Renderer(EntityRendererProvider.Context context) {
        // 0.5f is the shadow radius handed to the base renderer.
        super(context, new HumanoidModel<>(context.m_174023_(LAYER_LOCATION)), 0.5f);
        m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(INNER_ARMOR)), new HumanoidModel(context.m_174023_(OUTER_ARMOR))));
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        // The texture ignores the entity, so every civilian looks the same whatever its data.
        return new ResourceLocation("minecraft", "textures/entity/steve.png");
    }
}
