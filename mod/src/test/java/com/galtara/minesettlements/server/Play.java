package com.galtara.minesettlements.server;

import com.galtara.minesettlements.TestGame;
import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.settlement.client.ClientSettlement;
import com.galtara.minesettlements.settlement.sever.ISettlementManager;
import com.galtara.minesettlements.settlement.sever.Settlement;

import net.minecraft.client.main.Main;

/**
 * The player's input the server tests share. The camera of the stand-in game stays put once the
 * player is in the mode (at 0 10 0, looking west and down), so each cursor position aims at one
 * block; the comments name it.
 */
final class Play {
    /** Enters the mode and clicks the grass at -5 3 0: the settlement's centre is -5 4 0, its civilians stand around it. */
    static final String[] CREATE_SETTLEMENT = {"gamemode settlements", "cursor 427 300", "click left", "tick 5"};

    /** The HUD's hotbar buttons and the buttons of the menus they open (window pixels). */
    static final String SELECTION_MENU = "cursor 386 420", WORK_AREA_MENU = "cursor 436 420";
    static final String FILL_TOOL = "cursor 346 340", CLEAR_TOOL = "cursor 396 340", PATH_TOOL = "cursor 446 340", TREE_TOOL = "cursor 496 340";
    static final String BREAK_TREES_AREA = "cursor 396 340", HUNT_ANIMALS_AREA = "cursor 446 340";

    /** Drags a box from the grass at -6 3 2 to the grass at -4 3 -2: all four civilians are selected. */
    static final String[] SELECT_CIVILIANS = {"cursor 354 278", "hold left", "tick 1", "cursor 506 346", "tick 1", "release left", "tick 1"};

    /** The first stack of the settlement inventory the Fill tool opens. */
    static final String FIRST_STACK = "cursor 266 156";

    private Play() {
    }

    /** Picks a tool of the Selection menu, clicks the first block, then the second to confirm. */
    static String[] select(String tool, String first, String second) {
        return new String[]{SELECTION_MENU, "click left", tool, "click left", first, "click left", second, "tick 1", "click left"};
    }

    /**
     * Picks the Fill tool and the first stack of the stock, right-clicks the first block, then the
     * second to confirm (after a tick, so the stock the test gave has reached the client).
     */
    static String[] fill(String first, String second) {
        return new String[]{"tick 1", SELECTION_MENU, "click left", FILL_TOOL, "click left", FIRST_STACK, "click left", first, "click right", second, "tick 1", "click right"};
    }

    /** The server's settlement of the one player. */
    static Settlement settlement(TestGame game) {
        return ISettlementManager.getFromServer(game.game.server).getSettlements().get(Main.PLAYER.getId());
    }

    /** What the player's client knows of the settlement. */
    static ClientSettlement client(TestGame game) {
        return IClientManager.getClientManager(game.game.client).getClientSettlement();
    }
}
