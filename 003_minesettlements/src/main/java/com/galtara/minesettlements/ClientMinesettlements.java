/*
 * Client entry point: it runs the task and work-area setup, then client networking and client
 * event hooks, and then binds renderers to the civilian entity type and the work-area banner block
 * entity.
 */
package com.galtara.minesettlements;

import com.galtara.minesettlements.client.renderer.WorkAreaBannerRenderer;
import com.galtara.minesettlements.client.renderer.entity.CivilianRenderer;
import com.galtara.minesettlements.events.ClientEvents;
import com.galtara.minesettlements.initializers.ModBlockEntities;
import com.galtara.minesettlements.initializers.Tasks;
import com.galtara.minesettlements.initializers.WorkAreas;
import com.galtara.minesettlements.packet.networking.ClientNetworking;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class ClientMinesettlements implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Tasks and WorkAreas are also initialised in Minesettlements.onInitialize, so on a client
        // these two run a second time.
        Tasks.init();
        WorkAreas.init();
        ClientNetworking.init();
        ClientEvents.init();

        EntityRendererRegistry.register(Minesettlements.CIVILIAN_ENTITY_TYPE, CivilianRenderer::new);
        BlockEntityRendererRegistry.register(ModBlockEntities.WORK_AREA_BANNER, ctx -> new WorkAreaBannerRenderer());
    }
}
