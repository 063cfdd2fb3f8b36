package com.galtara.minesettlements;

import java.nio.file.Path;
import java.util.List;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.settlement.client.ClientSettlement;
import com.galtara.minesettlements.settlement.sever.ISettlementManager;
import com.galtara.minesettlements.settlement.sever.Settlement;

import net.minecraft.class_1792;
import net.minecraft.client.main.Main;

/**
 * The player's input the tests share: where the player clicks (window pixels of the 854x480 window
 * at GUI scale 2) and the opening most jobs start from. The camera of the stand-in game stays put
 * once the player is in the mode (at 0 10 0, looking west and down), so each cursor position aims at
 * one block; the comments name it.
 */
public final class Play {
    /** Enters the mode and clicks the grass at -5 3 0: the settlement's centre is -5 4 0, its civilians stand around it. */
    public static final String[] CREATE_SETTLEMENT = {"gamemode settlements", "tick 2", "cursor 427 300", "click left", "tick 5"};

    /** The HUD's hotbar buttons and the buttons of the menus they open. */
    public static final String SELECTION_BUTTON = "cursor 386 410", WORK_AREA_BUTTON = "cursor 436 410";
    public static final String FILL_BUTTON = "cursor 346 330", CLEAR_BUTTON = "cursor 396 330", PATH_BUTTON = "cursor 446 330", TREE_BUTTON = "cursor 496 330";
    public static final String CUT_TREES_AREA_BUTTON = "cursor 396 330", HUNT_AREA_BUTTON = "cursor 446 330";
    public static final String TEXT_BOX = "cursor 400 40";
    /** Over the civilian count bar: on the HUD, so only the tasks' outlines are drawn in the world. */
    public static final String COUNT_BAR = "cursor 800 20";
    /** The block the first click makes the settlement on: grass at (-5, 3, 0). */
    public static final String SETTLEMENT_BLOCK = "cursor 427 300";

    /** Drags a box from the grass at -6 3 2 to the grass at -4 3 -2: all four civilians are selected. */
    public static final String[] SELECT_CIVILIANS = {"cursor 354 278", "hold left", "tick 1", "cursor 506 346", "tick 1", "release left", "tick 1"};

    /** The first stack of the settlement inventory the Fill tool opens. */
    public static final String FIRST_STACK = "cursor 266 156";

    private Play() {
    }

    /** A new game in the Settlements mode whose first click made the settlement (its 4 civilians are out). */
    public static TestGame settled(Path world) {
        TestGame game = new TestGame(world);
        game.input(CREATE_SETTLEMENT);
        return game;
    }

    /** Picks a tool of the Selection menu, clicks the first block, then the second to confirm. */
    public static String[] select(String tool, String first, String second) {
        return new String[]{SELECTION_BUTTON, "click left", tool, "click left", first, "click left", second, "tick 1", "click left"};
    }

    /**
     * Picks the Fill tool and the first stack of the stock, right-clicks the first block, then the
     * second to confirm (after a tick, so the stock the test gave has reached the client).
     */
    public static String[] fill(String first, String second) {
        return new String[]{"tick 1", SELECTION_BUTTON, "click left", FILL_BUTTON, "click left", FIRST_STACK, "click left", first, "click right", second, "tick 1", "click right"};
    }

    /** The server adds items to the player's settlement stock (as the civilians' work does); the next server tick syncs them. */
    public static void stock(TestGame game, class_1792 item, int count) {
        settlement(game).getResourceManager().addItem(item, count);
    }

    /** The server's settlement of the one player. */
    public static Settlement settlement(TestGame game) {
        return ISettlementManager.getFromServer(game.game.server).getSettlements().get(Main.PLAYER.getId());
    }

    public static IClientManager manager(TestGame game) {
        return IClientManager.getClientManager(game.game.client);
    }

    /** What the player's client knows of the settlement. */
    public static ClientSettlement client(TestGame game) {
        return manager(game).getClientSettlement();
    }

    /** Whether a printed line starts with the text. */
    public static boolean shows(List<String> out, String start) {
        return out.stream().anyMatch(line -> line.startsWith(start));
    }
}
