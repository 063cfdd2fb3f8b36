/*
 * Covers the settlement lifecycle across restarts: a settlement saved to
 * minesettlements/settlements.nbt when the game quits is loaded again, with its stock and its
 * civilians, by a new TestGame on the same folder. Civilians without a saved settlement are
 * removed when the world loads, and an unreadable file loads nothing and is kept aside. The last
 * test checks the recipe and tool lookups that RegistryItems fills at start. civilians counts
 * Civilian entities in the server world.
 */
package com.galtara.minesettlements.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.galtara.minesettlements.Play;
import com.galtara.minesettlements.TestGame;
import com.galtara.minesettlements.constants.registry.RegistryItems;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.settlement.sever.ISettlementManager;
import com.galtara.minesettlements.settlement.sever.Settlement;
import com.galtara.minesettlements.utils.ToolType;

import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2512;

/** The server's start (registry, settlements loaded), the player's join (sync), the stop (settlements saved), and the civilians saved with the world. */
class ServerLifecycleTest {
    @TempDir
    Path world;

    private static long civilians(TestGame game) {
        return StreamSupport.stream(game.game.server.method_30002().method_18112().spliterator(), false).filter(e -> e instanceof Civilian).count();
    }

    @Test
    void settlementSavedOnQuitIsLoadedWithItsCiviliansAtTheNextStart() {
        TestGame game = new TestGame(world);
        game.input(Play.CREATE_SETTLEMENT);
        // Five of an item, so the reload can show that the stock was saved along with the
        // settlement.
        Play.settlement(game).getResourceManager().addItem(class_1802.field_8583, 5);
        game.input("quit");
        // The file exists only because quitting saved it.
        assertTrue(Files.exists(world.resolve("minesettlements/settlements.nbt")));

        // A second TestGame on the same folder acts as the next start of the server.
        TestGame again = new TestGame(world);
        Settlement settlement = Play.settlement(again);
        // The center is read back from the settlement's serialized form.
        assertEquals(new class_2338(-5, 4, 0), class_2512.method_10691(settlement.serialize().method_10562("center")));
        assertEquals(5, settlement.getResourceManager().getItem(class_1802.field_8583).getCount());
        // Four civilians, each reattached by settlement id when the world loaded them.
        assertEquals(4, settlement.civilians.size(), "the civilians loaded with the world joined their settlement again");
        assertTrue(settlement.civilians.stream().allMatch(c -> settlement.getId().equals(c.getSettlementId())));
        // the join sent SyncDataPacket: the HUD shows the count once the player is back in the mode
        assertTrue(Play.client(again).isInitialized());
        List<String> out = again.input("gamemode settlements", "tick 2");
        // The HUD shows the civilian count of 4 once the player is back in the mode.
        assertTrue(out.contains("[hud] 4"), out.toString());
    }

    @Test
    void civiliansWhoseSettlementIsGoneAreRemovedWhenTheWorldLoads() throws Exception {
        TestGame game = new TestGame(world);
        game.input(Play.CREATE_SETTLEMENT);
        game.input("quit");
        // Deleting the file leaves the saved civilians without a settlement.
        Files.delete(world.resolve("minesettlements/settlements.nbt"));

        TestGame again = new TestGame(world);
        assertNull(Play.settlement(again));
        // No civilian is left in the world once the world has loaded.
        assertEquals(0, civilians(again));
        // the join sent NotInitializedPacket: the tutorial starts again
        List<String> out = again.input("gamemode settlements", "tick 40");
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[hud] Welcome to")), out.toString());
    }

    @Test
    void unreadableSettlementsFileLoadsNothing() throws Exception {
        Files.createDirectories(world.resolve("minesettlements"));
        // Plain text that cannot be read as NBT.
        Files.writeString(world.resolve("minesettlements/settlements.nbt"), "not nbt");
        TestGame game = new TestGame(world);
        assertTrue(ISettlementManager.getFromServer(game.game.server).getSettlements().isEmpty());
        game.input("quit");
        // The unreadable file is moved to ".unreadable" with its content unchanged, so the save on
        // quit does not overwrite it.
        assertEquals("not nbt", Files.readString(world.resolve("minesettlements/settlements.nbt.unreadable")), "the next save does not overwrite it");
    }

    @Test
    void serverRegistryGroupsRecipesByOutputAndToolsByKind() {
        // Starting a game fills the registry that is queried below.
        new TestGame(world);
        assertEquals(class_1802.field_8118, RegistryItems.byItem(class_1802.field_8118).get(0).getResult().method_7909());
        // Two distinct ingredients, counted once each whatever their amounts.
        assertTrue(RegistryItems.byItem(class_1802.field_8647).get(0).getCraftingItems().size() == 2, "planks x3 and sticks x2");
        assertFalse(RegistryItems.hasRecipesForItem(class_1802.field_8583));
        // The lists are compared in order, so the tool order RegistryItems returns is part of the
        // check.
        assertEquals(List.of(class_1802.field_8647, class_1802.field_8377), RegistryItems.getToolsOfType(ToolType.Pickaxe));
        assertEquals(List.of(class_1802.field_8167), RegistryItems.getToolsOfType(ToolType.Hoe));
        assertEquals(List.of(class_1802.field_8091), RegistryItems.getToolsOfType(ToolType.Sword));
    }
}
