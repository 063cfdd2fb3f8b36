package com.galtara.minesettlements.client;

import java.nio.file.Path;
import java.util.List;

import com.galtara.minesettlements.TestGame;
import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.settlement.sever.ISettlementManager;

import net.minecraft.class_1792;
import net.minecraft.client.main.Main;

/**
 * Where the player clicks (window pixels of the 854x480 window at GUI scale 2) and the opening most
 * client jobs share: the Settlements mode with a settlement made by the first click.
 */
final class Play {
    static final String SELECTION_BUTTON = "cursor 386 410";
    static final String WORK_AREA_BUTTON = "cursor 436 410";
    static final String FILL_BUTTON = "cursor 346 330";
    static final String CLEAR_BUTTON = "cursor 396 330";
    static final String PATH_BUTTON = "cursor 446 330";
    static final String TREE_BUTTON = "cursor 496 330";
    static final String CUT_TREES_AREA_BUTTON = "cursor 396 330";
    static final String HUNT_AREA_BUTTON = "cursor 446 330";
    static final String TEXT_BOX = "cursor 400 40";
    /** Over the civilian count bar: on the HUD, so only the tasks' outlines are drawn in the world. */
    static final String COUNT_BAR = "cursor 800 20";
    /** The block the first click makes the settlement on: grass at (-5, 3, 0). */
    static final String SETTLEMENT_BLOCK = "cursor 427 300";

    private Play() {
    }

    /** A new game in the Settlements mode whose first click made the settlement (its 4 civilians are out). */
    static TestGame settled(Path world) {
        TestGame game = new TestGame(world);
        game.input("gamemode settlements", "tick 2", SETTLEMENT_BLOCK, "click left", "tick 2");
        return game;
    }

    /** The server adds items to the player's settlement stock (as the civilians' work does); the next server tick syncs them. */
    static void stock(TestGame game, class_1792 item, int count) {
        ISettlementManager.getFromServer(game.game.server).getSettlement(Main.PLAYER.getId()).getResourceManager().addItem(item, count);
    }

    static IClientManager manager(TestGame game) {
        return IClientManager.getClientManager(game.game.client);
    }

    /** Whether a printed line starts with the text. */
    static boolean shows(List<String> out, String start) {
        return out.stream().anyMatch(line -> line.startsWith(start));
    }
}
