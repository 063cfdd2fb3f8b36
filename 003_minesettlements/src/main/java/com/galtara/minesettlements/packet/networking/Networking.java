/*
 * Server-side packet registry that owns the channel ids. init walks a fixed list and gives each
 * packet class the next id from a shared counter, with server-bound classes first. Server-bound
 * classes also get a receiver that decodes the buffer and queues handle on the server, while
 * client-bound classes only get an id, which ClientNetworking reads later. send looks up a
 * client-bound packet's id by its class and sends the packet to one player.
 */
package com.galtara.minesettlements.packet.networking;

import com.galtara.minesettlements.packet.CreateSettlementPacket;
import com.galtara.minesettlements.packet.CreateWorkAreaPacket;
import com.galtara.minesettlements.packet.PatreonPacket;
import com.galtara.minesettlements.packet.SendRequestPacket;
import com.galtara.minesettlements.packet.civilians.CivilianWalkPacket;
import com.galtara.minesettlements.packet.civilians.CreateTaskPacket;
import com.galtara.minesettlements.packet.civilians.MoveSelectedCivilianPacket;
import com.galtara.minesettlements.packet.civilians.SetCivilianNextTarget;
import com.galtara.minesettlements.packet.sync.NotInitializedPacket;
import com.galtara.minesettlements.packet.sync.SyncCivilianCountPacket;
import com.galtara.minesettlements.packet.sync.SyncCraftingTablesPacket;
import com.galtara.minesettlements.packet.sync.SyncDataPacket;
import com.galtara.minesettlements.packet.sync.SyncItems;
import com.galtara.minesettlements.packet.sync.TaskFinishedPacket;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class Networking {

    public static final Map<Class<? extends Packet>, class_2960> resourceLocationMap = new HashMap<>();
    /**
     * Counter shared by both register methods and post-incremented. CreateSettlementPacket gets
     * packet0, CreateWorkAreaPacket packet5, SyncDataPacket packet6 and SyncCraftingTablesPacket
     * packet13. It is never reset, so a second init would carry on at packet14.
     */
    public static int id = 0;

    /**
     * Ids depend on call order alone, so inserting or moving a line shifts every id after it. Both
     * ends of a connection must be built from the same list.
     */
    public static void init() {
        //SERVER BOUND
        registerServerPacket(CreateSettlementPacket.class, CreateSettlementPacket::fromBytes);
        registerServerPacket(CreateTaskPacket.class, CreateTaskPacket::fromBytes);
        registerServerPacket(SetCivilianNextTarget.class, SetCivilianNextTarget::fromBytes);
        registerServerPacket(MoveSelectedCivilianPacket.class, MoveSelectedCivilianPacket::fromBytes);
        registerServerPacket(CivilianWalkPacket.class, CivilianWalkPacket::fromBytes);
        registerServerPacket(CreateWorkAreaPacket.class, CreateWorkAreaPacket::fromBytes);

        //CLIENT BOUND
        registerClientPacket(SyncDataPacket.class, SyncDataPacket::fromBytes);
        registerClientPacket(NotInitializedPacket.class, NotInitializedPacket::fromBytes);
        registerClientPacket(TaskFinishedPacket.class, TaskFinishedPacket::fromBytes);
        registerClientPacket(SyncCivilianCountPacket.class, SyncCivilianCountPacket::fromBytes);
        registerClientPacket(SyncItems.class, SyncItems::fromBytes);
        registerClientPacket(SendRequestPacket.class, SendRequestPacket::fromBytes);
        registerClientPacket(PatreonPacket.class, PatreonPacket::fromBytes);
        registerClientPacket(SyncCraftingTablesPacket.class, SyncCraftingTablesPacket::fromBytes);
    }

    private static void registerClientPacket(Class<? extends ClientPacket> clazz, Function<class_2540, ClientPacket> func) {
        // This only reserves the id. The client receiver is registered by
        // ClientNetworking.registerClientPacket under the id stored here.
        class_2960 resourceLocation = new class_2960("minesettlements", "packet" + id++);
        resourceLocationMap.put(clazz, resourceLocation);
    }

    private static void registerServerPacket(Class<? extends ServerPacket> clazz, Function<class_2540, ServerPacket> func) {
        class_2960 resourceLocation = new class_2960("minesettlements", "packet" + id++);
        resourceLocationMap.put(clazz, resourceLocation);
        ServerPlayNetworking.registerGlobalReceiver(resourceLocation, (server, player, handler, buf, responseSender) -> {
            ServerPacket packet = func.apply(buf);
            server.execute(() -> packet.handle(server, player));
        });
    }

    public static void send(class_3222 player, ClientPacket packet) {
        // A null player turns send into a silent no-op: nothing is serialized and nothing is sent.
        if (player == null) {
            return;
        }
        class_2540 buf = PacketByteBufs.create();
        packet.toBytes(buf);
        ServerPlayNetworking.send(player, resourceLocationMap.get(packet.getClass()), buf);
    }
}
