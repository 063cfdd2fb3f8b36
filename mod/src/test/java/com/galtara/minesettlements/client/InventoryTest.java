/*
 * Tests the settlement inventory the inventory key opens in the mode. It lists the stock the
 * server syncs with each stack's count, marks items that can be crafted from that stock with "+",
 * and follows new stock while open. A click on a craftable item closes the screen, and the
 * civilians then craft that item into the stock.
 */
package com.galtara.minesettlements.client;

import static com.galtara.minesettlements.Play.shows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.galtara.minesettlements.Play;
import com.galtara.minesettlements.TestGame;
import com.galtara.minesettlements.settlement.sever.ISettlementManager;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_481;
import net.minecraft.client.main.Main;

/** The settlement inventory: the inventory key shows the stock and what it can craft; a click on a craftable item orders it. */
class InventoryTest {
    @TempDir
    Path world;

    @Test
    void theInventoryKeyShowsTheStockAndTheCraftableItemsMarkedPlus() {
        TestGame game = Play.settled(world);
        Play.stock(game, class_1802.field_8270, 12);
        List<String> out = game.input("tick 1", "key E");
        // The screen is class_481, and the count printed, 12, is the stocked amount.
        assertTrue(shows(out, "[screen] class_481") && out.contains("[items] minecraft:grass_block") && out.contains("[hud] 12"), out.toString());
        Play.stock(game, class_1802.field_8583, 2);
        out = game.input("tick 1");
        // The second stock arrives while the screen is open, and one tick updates the list without
        // reopening it.
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[items] ") && line.contains("minecraft:oak_log") && line.contains("minecraft:oak_planks")), "the open screen follows the stock: " + out);
        assertTrue(out.contains("[hud] 2") && out.contains("[hud] +"), out.toString());
    }

    @Test
    void aClickOnACraftableItemOrdersItAndClosesTheInventory() {
        TestGame game = Play.settled(world);
        Play.stock(game, class_1802.field_8583, 2);
        game.input("tick 1", "key E");
        List<class_1799> shown = ((class_481) game.game.client.field_1755).method_17577().field_2897;
        int slot = 0;
        while (!shown.get(slot).method_31574(class_1802.field_8118)) slot++;
        class_1799 planks = shown.get(slot);
        // Stacks offered for crafting carry a "toBeCrafted" tag, which the click below acts on.
        assertTrue(planks.method_7969().method_10545("toBeCrafted"), planks.toString());
        // Worked number: a slot maps to column slot % 9 and row slot / 9, 18 GUI units apart, from
        // offsets 116+9 and 52+18, plus 8 to reach the slot's centre, then doubled for GUI scale
        // 2. Slot 0 gives 266 156, which is Play.FIRST_STACK.
        List<String> out = game.input("cursor " + 2 * (116 + 9 + slot % 9 * 18 + 8) + " " + 2 * (52 + 18 + slot / 9 * 18 + 8), "click left", "tick 40");
        assertTrue(out.contains("[screen] closed"), out.toString());
        class_1792 item = planks.method_7909();
        // Forty ticks after the order, the server's stock holds the item, so the civilians crafted
        // it.
        assertTrue(ISettlementManager.getFromServer(game.game.server).getSettlement(Main.PLAYER.getId()).getResourceManager().hasItem(item), "the civilians crafted " + item);
    }
}
