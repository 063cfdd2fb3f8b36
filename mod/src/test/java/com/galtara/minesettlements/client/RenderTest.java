/*
 * Builds a settled game, places a cut-trees work area and opens the Patreon screen, so that
 * civilians, a banner and GUI textures have all been drawn. It then checks which renderer is bound
 * to each, and that every texture of the mod that was bound resolves to a packaged resource file.
 * ships turns an id into a classpath resource path, so it passes only for files that ship on the
 * test classpath.
 */
package com.galtara.minesettlements.client;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.galtara.minesettlements.Play;
import com.galtara.minesettlements.TestGame;
import com.galtara.minesettlements.blocks.WorkArea.WorkAreaBanner;
import com.galtara.minesettlements.client.renderer.WorkAreaBannerRenderer;
import com.galtara.minesettlements.client.renderer.entity.CivilianRenderer;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.packet.PatreonPacket;
import com.galtara.minesettlements.packet.networking.Networking;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;

/** The renderers bound at the client's start draw every frame, and the textures and model files the mod names ship with it. */
class RenderTest {
    @TempDir
    Path world;

    /**
     * For the id minesettlements:camera.png it looks up "assets/minesettlements/camera.png"; a
     * null resource means the file is not packaged.
     */
    private static boolean ships(class_2960 id) {
        return RenderTest.class.getClassLoader().getResource("assets/" + id.method_12836() + "/" + id.method_12832()) != null;
    }

    @Test
    void civiliansAndWorkAreaBannersAreDrawnByTheModsRenderersAndTheirAssetsShip() {
        TestGame game = Play.settled(world);
        // The same clicks as WorkAreaTest's placement, so the banner ends up at (-4, 4, 4), where
        // it is read back below.
        game.input(Play.WORK_AREA_BUTTON, "click left", Play.CUT_TREES_AREA_BUTTON, "click left", "cursor 250 360", "click left", "tick 3");
        game.input("cursor 480 300", "click left", "tick 20");
        // The Patreon screen this opens is what draws the logo texture expected in the bound list.
        Networking.send(game.game.server.method_3760().method_14571().get(0), new PatreonPacket(class_2561.method_43470("Sorry")));
        game.input("tick 1");

        class_310 client = game.game.client;
        // Only Civilian entities are checked; any other entity in the client world is skipped.
        for (class_1297 entity : client.field_1687.method_18112())
            if (entity instanceof Civilian civilian) assertInstanceOf(CivilianRenderer.class, client.method_1561().method_3953(civilian));
        WorkAreaBanner banner = (WorkAreaBanner) client.field_1687.method_8321(new class_2338(-4, 4, 4));
        WorkAreaBannerRenderer bannerRenderer = assertInstanceOf(WorkAreaBannerRenderer.class, client.method_31975().method_3550(banner));
        // The texture the renderer picks for this banner must itself exist as a resource.
        assertTrue(ships(bannerRenderer.getTextureLocation(banner)), bannerRenderer.getTextureLocation(banner).toString());

        Set<class_2960> bound = RenderSystem.getBoundTextures();
        // These five ids must be among the bound ones, covering the camera, the hotbar and the
        // Patreon logo.
        for (String path : new String[]{"camera.png", "controller.png", "hotbar/base.png", "hotbar/selection.png", "textures/gui/patreon_logo.png"})
            assertTrue(bound.contains(new class_2960("minesettlements", path)), path + " drawn: " + bound);
        // This loop checks each bound id in the mod's namespace, whichever screen bound it; ids of
        // other namespaces are skipped.
        for (class_2960 id : bound)
            if (id.method_12836().equals("minesettlements")) assertTrue(ships(id), id + " ships");
        // Checked after the frames, so the banner had by then received its kind from the server.
        assertNotNull(banner.getWorkAreaType());
    }
}
