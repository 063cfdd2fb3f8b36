/*
 * Client-only mod-bus listener that ties the civilian entity type to its Renderer and registers
 * the three model layers the Renderer looks up through its LAYER_LOCATION, INNER_ARMOR and
 * OUTER_ARMOR constants.
 */
package com.galtara.minesettlements.events;

import com.galtara.minesettlements.client.renderer.Renderer;
import com.galtara.minesettlements.initializers.ModEntities;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "minesettlements", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void render(EntityRenderersEvent.RegisterRenderers e){
        // CIVILIAN.get() resolves a deferred registry entry, so this depends on ModEntities having
        // been registered on the mod bus first; Renderer::new is the factory used for each
        // civilian renderer.
        e.registerEntityRenderer(ModEntities.CIVILIAN.get(), Renderer::new);
    }

    @SubscribeEvent
    public static void renderLayers(EntityRenderersEvent.RegisterLayerDefinitions e){
        // All three layers get the humanoid mesh and a 64 by 64 size; the two armor layers are
        // dilated outward from the body's.
        e.registerLayerDefinition(Renderer.LAYER_LOCATION, () -> LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0F), 64, 64));
        // Inner armor is inflated by 0.5 and outer armor by 1.0, so the outer layer sits outside
        // the inner one instead of overlapping it.
        e.registerLayerDefinition(Renderer.INNER_ARMOR, () -> LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(0.5F), 0F), 64, 64));
        e.registerLayerDefinition(Renderer.OUTER_ARMOR, () -> LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(1.0F), 0F), 64, 64));
    }
}
