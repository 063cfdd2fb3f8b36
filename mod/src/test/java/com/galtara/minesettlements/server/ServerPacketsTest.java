/*
 * Drives a TestGame through scripted input and direct ClientNetworking.send calls, then checks
 * what the server did with each client packet: the settlement, the world, and the owner's client
 * and HUD. Each test starts a fresh game in its own temporary directory and creates the settlement
 * first where it needs one. It then advances the server with "tick N" input so that queued packets
 * are handled before the assertions read state. Results come from live objects (Play.settlement,
 * Play.client, the server world) and from the text lines game.input returns, such as "[world]
 * spawn" and "[hud]" entries.
 */
package com.galtara.minesettlements.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.galtara.minesettlements.Play;
import com.galtara.minesettlements.TestGame;
import com.galtara.minesettlements.client.selection.AreaSelection;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.entities.ai.work.area.HuntAnimalsWorkArea;
import com.galtara.minesettlements.packet.CreateWorkAreaPacket;
import com.galtara.minesettlements.packet.civilians.CivilianWalkPacket;
import com.galtara.minesettlements.packet.civilians.CreateTaskPacket;
import com.galtara.minesettlements.packet.civilians.MoveSelectedCivilianPacket;
import com.galtara.minesettlements.packet.civilians.SetCivilianNextTarget;
import com.galtara.minesettlements.packet.networking.ClientNetworking;
import com.galtara.minesettlements.settlement.sever.ISettlementManager;

import net.minecraft.class_1297;
import net.minecraft.class_1429;
import net.minecraft.class_2338;

/** The packets the client sends, each as the server handles it. */
class ServerPacketsTest {
    /**
     * JUnit gives each test method a new directory, so every TestGame starts from an empty save
     * rather than one left by another test.
     */
    @TempDir
    Path world;

    /**
     * Turns civilians into the integer ids the civilian packets carry, keeping the list order so
     * subList picks out the same civilians.
     */
    private static List<Integer> ids(List<Civilian> civilians) {
        return civilians.stream().map(Civilian::method_5628).toList();
    }

    @Test
    void clickingABlockCreatesTheSettlementWithFourNamedCivilians() {
        TestGame game = new TestGame(world);
        List<String> out = game.input(Play.CREATE_SETTLEMENT);
        List<Civilian> civilians = Play.settlement(game).civilians;
        assertEquals(4, civilians.size());
        // The four spawn blocks lie one block from -5 4 0 along each horizontal axis. Comparing as
        // sets makes the check independent of spawn order.
        assertEquals(Set.of(new class_2338(-5, 4, -1), new class_2338(-5, 4, 1), new class_2338(-6, 4, 0), new class_2338(-4, 4, 0)),
                civilians.stream().map(class_1297::method_24515).collect(Collectors.toSet()));
        for (Civilian civilian : civilians) {
            // Each name must be two words, each of one capital followed by lowercase letters; a
            // single word or a lowercase start fails. The name itself is the failure message.
            assertTrue(civilian.method_5797().getString().matches("[A-Z][a-z]+ [A-Z][a-z]+"), civilian.method_5797().getString());
            // The spawn line must carry this entity's id and name, tying the live server entity to
            // what the world output reports.
            assertTrue(out.stream().anyMatch(line -> line.startsWith("[world] spawn " + civilian.method_5628() + " minesettlements:civilian \"" + civilian.method_5797().getString())));
        }
        // The client's count and the "[hud] 4" line show the creation was synced to the owner's
        // client, not only applied on the server.
        assertEquals(4, Play.client(game).getCivilianCount());
        assertTrue(out.contains("[hud] 4"), out.toString());
    }

    @Test
    void aTaskOrAWorkAreaFromAPlayerWithoutSettlementIsIgnored() {
        TestGame game = new TestGame(world);
        AreaSelection area = new AreaSelection(new class_2338(-8, 3, -5));
        area.selectSecondPos(new class_2338(-8, 3, -5));
        // Both packets are sent before this player has a settlement, so there is nothing to attach
        // the task or the area to. The settlement is created only afterwards and must start with
        // no task.
        ClientNetworking.send(new CreateTaskPacket(area.createTask(game.game.client.field_1687)));
        ClientNetworking.send(new CreateWorkAreaPacket(new HuntAnimalsWorkArea(new class_2338(-2, 4, -1))));
        game.input(Play.CREATE_SETTLEMENT);
        assertTrue(Play.settlement(game).getTaskManager().getMap().isEmpty());
        // The work area block would stand at -2 4 -1; air there means the area packet placed
        // nothing.
        assertTrue(game.game.server.method_30002().method_8320(new class_2338(-2, 4, -1)).method_26215(), "no work area block");
    }


    @Test
    void clickingAnAnimalWithCiviliansSelectedMakesItTheirTarget() {
        TestGame game = new TestGame(world);
        game.input(Play.CREATE_SETTLEMENT);
        game.input(Play.SELECT_CIVILIANS);
        // the cow at -5 4 -3
        List<String> out = game.input("cursor 554 286", "click left", "tick 2");
        List<Civilian> civilians = Play.settlement(game).civilians;
        // Scans every server entity for a class_1429 standing on the clicked block, so assertSame
        // compares against the actual world object.
        class_1297 cow = StreamSupport.stream(game.game.server.method_30002().method_18112().spliterator(), false)
                .filter(e -> e instanceof class_1429 && e.method_24515().equals(new class_2338(-5, 4, -3))).findFirst().orElseThrow();
        for (Civilian civilian : civilians) assertSame(cow, civilian.method_5968());
        // without a sword in the stock the civilians ask for one
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[hud] No swords")), out.toString());

        // an id of no living entity clears the target
        ClientNetworking.send(new SetCivilianNextTarget(ids(civilians.subList(0, 1)), -1));
        // One tick lets the server handle the packet. Only the first civilian was listed, so the
        // second keeps the cow.
        game.input("tick 1");
        assertNull(civilians.get(0).method_5968());
        assertSame(cow, civilians.get(1).method_5968());
    }

    @Test
    void walkAndTargetPacketsMoveNoCivilianOfAnotherSettlement() {
        TestGame game = new TestGame(world);
        game.input(Play.CREATE_SETTLEMENT);
        Civilian civilian = Play.settlement(game).civilians.get(0);
        // a second player's settlement, which holds this civilian
        UUID other = UUID.randomUUID();
        // The same Settlement object is registered again under a random owner UUID, and the
        // civilian's settlement id is moved to it. The civilian then no longer belongs to the
        // sending player's settlement.
        ISettlementManager.getFromServer(game.game.server).getSettlements().put(other, Play.settlement(game));
        civilian.setSettlementId(other);
        class_2338 before = civilian.method_24515();
        // The target is under 9 blocks from any spawn block (at most 4 in x and 8 in z). At
        // Baritone.STEP of 0.3 blocks a tick, 100 ticks cover 30 blocks, so an unchanged position
        // means the walk was not carried out.
        ClientNetworking.send(new CivilianWalkPacket(ids(List.of(civilian)), new class_2338(-2, 4, 7)));
        // The target id belongs to another living civilian, so a null target afterwards comes from
        // the settlement check, not from a bad id.
        ClientNetworking.send(new SetCivilianNextTarget(ids(List.of(civilian)), Play.settlement(game).civilians.get(1).method_5628()));
        game.input("tick 100");
        assertEquals(before, civilian.method_24515());
        assertNull(civilian.method_5968());
    }

    @Test
    void moveSelectedCivilianPacketChangesNothing() {
        TestGame game = new TestGame(world);
        game.input(Play.CREATE_SETTLEMENT);
        Civilian civilian = Play.settlement(game).civilians.get(0);
        class_2338 before = civilian.method_24515();
        // The packet names a real civilian with nonzero arguments, yet twenty ticks later its
        // block position must be unchanged.
        ClientNetworking.send(new MoveSelectedCivilianPacket(civilian.method_5628(), 1f, 1f, true));
        game.input("tick 20");
        assertEquals(before, civilian.method_24515());
    }
}
