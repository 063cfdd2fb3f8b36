/*
 * Runs client startup by initializing ModKeys, Tasks, ClientNetworking and ClientEvents in that
 * order, then registers CivilianRenderer for the civilian entity type.
 */
package com.galtara.minesettlements;

import com.galtara.minesettlements.events.ClientEvents;
import com.galtara.minesettlements.initializers.ModKeys;
import com.galtara.minesettlements.initializers.Tasks;
import com.galtara.minesettlements.packet.networking.ClientNetworking;
import com.galtara.minesettlements.renderer.CivilianRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class ClientMinesettlements implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ModKeys.init();
        Tasks.init();
        ClientNetworking.init();
        ClientEvents.init();

        // CIVILIAN_ENTITY_TYPE is only assigned in Minesettlements.onInitialize, so this line
        // depends on Fabric running main initializers before client initializers; otherwise the
        // field would still be null.
        EntityRendererRegistry.register(Minesettlements.CIVILIAN_ENTITY_TYPE, CivilianRenderer::new);
    }
}
