/*
 * Runs the Patreon flow in a TestGame: a PatreonPacket is pushed from the server to the first
 * player, then scripted input lines are fed in and the returned output lines ("[screen]", "[hud]",
 * "[open]") are asserted on. The first test follows the typed link, the tiers and the buy click
 * through to the thanks screen and its close. The second test leaves with the back button. Each
 * test builds its own game in a fresh temporary world and sends the packet before any tick, and
 * the screen is only asserted after "tick 1".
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
import com.galtara.minesettlements.packet.PatreonPacket;
import com.galtara.minesettlements.packet.networking.Networking;

import net.minecraft.class_2561;

/** The Patreon screens the server's PatreonPacket opens: the typed link, the tiers, the buy and back buttons. */
class PatreonTest {
    @TempDir
    Path world;

    @Test
    void thePatreonPacketOpensTheScreenWhoseBuyButtonOpensTheLinkAndThanks() {
        TestGame game = new TestGame(world);
        // The receiver is the first entry of the list this chain returns, the same lookup
        // GameModeRulesTest's player helper uses; the packet's text is what the screen title and
        // HUD later show.
        Networking.send(game.game.server.method_3760().method_14571().get(0), new PatreonPacket(class_2561.method_43470("Sorry, no multiplayer yet")));
        List<String> out = game.input("tick 1");
        assertTrue(out.contains("[screen] PatreonScreen \"Sorry, no multiplayer yet\""), out.toString());
        // 200 ticks give the link time to be typed out before the tiers and the message are
        // checked together.
        out = game.input("tick 200");
        assertTrue(out.contains("[hud] patreon.com/examplecreator") && out.contains("[hud] King Tier:") && out.contains("[hud] Sorry, no multiplayer yet"), "the link typed, then the tiers and the message: " + out);
        // Moving the cursor and clicking in one batch means the open-link line and the thanks
        // screen both come back in this single output.
        out = game.input("cursor 180 400", "click left");
        assertTrue(out.contains("[open] https://patreon.com/examplecreator") && out.contains("[screen] PatreonThanksScreen \"Thanks\""), out.toString());
        assertTrue(out.contains("[hud] Thank you for supporting me, I appreciate it!"), out.toString());
        // A click on the thanks screen closes it, so no screen is left open.
        out = game.input("cursor 426 332", "click left");
        assertTrue(out.contains("[screen] closed"), out.toString());
    }

    @Test
    void backToGameClosesThePatreonScreen() {
        TestGame game = new TestGame(world);
        Networking.send(game.game.server.method_3760().method_14571().get(0), new PatreonPacket(class_2561.method_43470("Sorry")));
        // Delivery, opening and the back click all happen in one batch, and the output must show
        // the screen opened, then closed, with no link opened.
        List<String> out = game.input("tick 1", "cursor 744 40", "click left");
        assertTrue(shows(out, "[screen] PatreonScreen") && out.contains("[screen] closed") && !shows(out, "[open]"), out.toString());
    }
}
