/*
 * Boots one TestGame and checks, in a single test, what the mod's entry points have registered by
 * the time the game has started. It covers the packet channels and server receivers, the task and
 * work area names, the work area block, block entity and item, the civilian entity type with its
 * attributes and components, and the global Baritone settings. The game is built before any lookup
 * so that its start-up has run first. Every check then reads the same static tables and registries
 * that later code looks things up in.
 */
package com.galtara.minesettlements.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.galtara.minesettlements.Minesettlements;
import com.galtara.minesettlements.TestGame;
import com.galtara.minesettlements.components.BaritoneInteractionManager;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.entities.ai.tasks.ClearAreaTask;
import com.galtara.minesettlements.entities.ai.tasks.CreatePathTask;
import com.galtara.minesettlements.entities.ai.tasks.CutDownTreeTask;
import com.galtara.minesettlements.entities.ai.tasks.FillBlocksTask;
import com.galtara.minesettlements.entities.ai.tasks.crafting.CraftTask;
import com.galtara.minesettlements.entities.ai.work.area.CutDownTreesWorkArea;
import com.galtara.minesettlements.entities.ai.work.area.HuntAnimalsWorkArea;
import com.galtara.minesettlements.initializers.ModBlockEntities;
import com.galtara.minesettlements.initializers.ModBlocks;
import com.galtara.minesettlements.initializers.ModItems;
import com.galtara.minesettlements.initializers.Tasks;
import com.galtara.minesettlements.initializers.WorkAreas;
import com.galtara.minesettlements.packet.CreateSettlementPacket;
import com.galtara.minesettlements.packet.CreateWorkAreaPacket;
import com.galtara.minesettlements.packet.civilians.CivilianWalkPacket;
import com.galtara.minesettlements.packet.civilians.CreateTaskPacket;
import com.galtara.minesettlements.packet.civilians.MoveSelectedCivilianPacket;
import com.galtara.minesettlements.packet.civilians.SetCivilianNextTarget;
import com.galtara.minesettlements.packet.networking.Networking;

import baritone.api.BaritoneAPI;
import baritone.api.IBaritone;
import baritone.api.Settings;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1747;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5134;

/** What the main and component entry points register, as the jobs look it up later. */
class StartUpTest {
    /**
     * A fresh directory for this test's world save.
     */
    @TempDir
    Path world;

    /**
     * Builds an identifier in the mod's namespace, so id("civilian") is the key the mod's own
     * objects must be found under.
     */
    private static class_2960 id(String path) {
        return new class_2960(Minesettlements.MOD_ID, path);
    }

    @Test
    void entryPointsRegisterChannelsTasksWorkAreasBlocksAndTheCivilian() {
        TestGame game = new TestGame(world);

        // Counting distinct values catches two packet classes sharing one channel; 14 distinct
        // channels match packet0 to packet13.
        assertEquals(14, new HashSet<>(Networking.resourceLocationMap.values()).size(), "packet0..13");
        // These six are the client-to-server packets. Each must have a global server receiver on
        // its channel, and a null names the packet with no handler.
        for (Class<?> serverBound : List.of(CreateSettlementPacket.class, CreateTaskPacket.class, SetCivilianNextTarget.class,
                MoveSelectedCivilianPacket.class, CivilianWalkPacket.class, CreateWorkAreaPacket.class)) {
            assertNotNull(ServerPlayNetworking.getGlobalReceiver(Networking.resourceLocationMap.get(serverBound)), serverBound.getSimpleName());
        }
        // Checks each task class's registered short name in a fixed order, so a renamed or swapped
        // entry fails.
        assertEquals(List.of("clear", "fill", "path", "tree", "craft"), List.of(Tasks.getTaskName(ClearAreaTask.class), Tasks.getTaskName(FillBlocksTask.class),
                Tasks.getTaskName(CreatePathTask.class), Tasks.getTaskName(CutDownTreeTask.class), Tasks.getTaskName(CraftTask.class)));
        // Work areas are looked up by display name, and the test checks the class of the object
        // returned.
        assertInstanceOf(CutDownTreesWorkArea.class, WorkAreas.byName("Break Trees"));
        assertInstanceOf(HuntAnimalsWorkArea.class, WorkAreas.byName("Hunt Animals"));

        assertSame(ModBlocks.workAreaBlock, class_2378.field_11146.method_10223(id("work_area_block")));
        // The block entity type and the item share the identifier work_area_banner, while the
        // block is registered as work_area_block.
        assertSame(ModBlockEntities.WORK_AREA_BANNER, class_2378.field_11137.method_10223(id("work_area_banner")));
        // The banner item must be a class_1747 whose method_7711 returns the same work area block
        // object.
        assertSame(ModBlocks.workAreaBlock, ((class_1747) class_2378.field_11142.method_10223(id("work_area_banner"))).method_7711());
        assertSame(ModItems.WORK_AREA_BANNER, class_2378.field_11142.method_10223(id("work_area_banner")));

        assertSame(Minesettlements.CIVILIAN_ENTITY_TYPE, class_2378.field_11145.method_10223(id("civilian")));
        // Creates a civilian in the server's world through the registered type, so the attribute
        // and component checks see what any spawned civilian gets.
        Civilian civilian = Minesettlements.CIVILIAN_ENTITY_TYPE.method_5883(game.game.server.method_30002());
        assertEquals(0.6, civilian.method_26825(class_5134.field_23719));
        assertEquals(1.0, civilian.method_26825(class_5134.field_23721));
        // The provider's getBaritone reads IBaritone.KEY, so both calls must return the one
        // component instance attached to this civilian.
        assertSame(IBaritone.KEY.get(civilian), BaritoneAPI.getProvider().getBaritone(civilian));
        // The interaction manager component must be the mod's own class, and an inventory
        // component must be present.
        assertInstanceOf(BaritoneInteractionManager.class, IBaritone.INTERACTION_MANAGER.get(civilian));
        assertNotNull(IBaritone.INVENTORY.get(civilian));

        Settings settings = BaritoneAPI.getGlobalSettings();
        // All four allow flags must be true, and both diagonal flags false; a single wrong flag
        // fails the combined condition.
        assertTrue(settings.allowPlace.value && settings.allowBreak.value && settings.allowParkour.value && settings.allowInventory.value);
        assertFalse(settings.allowDiagonalAscend.value || settings.allowDiagonalDescend.value);
    }
}
