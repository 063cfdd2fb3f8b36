/*
 * Gives every packet class a network id and wires up the server side. init numbers packets in call
 * order through the shared counter id, so the eight server-bound classes get packet0 to packet7
 * and the five client-bound ones get packet8 to packet12. ClientNetworking copies these ids rather
 * than making its own, which keeps both directions in step. Server-bound packets also get a
 * receiver here, while client-bound ones only get an id, which send uses to reach a player.
 */
package com.galtara.minesettlements.packet.networking;

import com.galtara.minesettlements.packet.CivilianWalkPacket;
import com.galtara.minesettlements.packet.CreateSettlementPacket;
import com.galtara.minesettlements.packet.CreateTaskPacket;
import com.galtara.minesettlements.packet.FakeCivilianPacket;
import com.galtara.minesettlements.packet.MoveSelectedCivilianPacket;
import com.galtara.minesettlements.packet.ServerPlaceCivilianBlockPacket;
import com.galtara.minesettlements.packet.SetCivilianNextTarget;
import com.galtara.minesettlements.packet.SetItemInFakeCivilianPacket;
import com.galtara.minesettlements.packet.UpdateFakeCivilian;
import com.galtara.minesettlements.packet.sync.NotInitializedPacket;
import com.galtara.minesettlements.packet.sync.SyncCivilianCountPacket;
import com.galtara.minesettlements.packet.sync.SyncDataPacket;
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

    /**
     * Maps each packet class to its id. ClientNetworking reads this map, so it must be filled
     * before ClientNetworking.init runs.
     */
    public static final Map<Class<? extends Packet>, class_2960> resourceLocationMap = new HashMap<>();
    /**
     * Next id number. It is never reset, so a second call to init would give every class a new,
     * higher id, starting at packet13.
     */
    public static int id = 0;
    public static void init() {

        registerServerPacket(CreateSettlementPacket.class, CreateSettlementPacket::fromBytes);
        registerServerPacket(CreateTaskPacket.class, CreateTaskPacket::fromBytes);
        registerServerPacket(SetCivilianNextTarget.class, SetCivilianNextTarget::fromBytes);
        registerServerPacket(MoveSelectedCivilianPacket.class, MoveSelectedCivilianPacket::fromBytes);
        registerServerPacket(FakeCivilianPacket.class, FakeCivilianPacket::fromBytes);
        registerServerPacket(ServerPlaceCivilianBlockPacket.class, ServerPlaceCivilianBlockPacket::fromBytes);
        registerServerPacket(SetItemInFakeCivilianPacket.class, SetItemInFakeCivilianPacket::fromBytes);
        registerServerPacket(CivilianWalkPacket.class, CivilianWalkPacket::fromBytes);

        registerClientPacket(SyncDataPacket.class, SyncDataPacket::fromBytes);
        registerClientPacket(NotInitializedPacket.class, NotInitializedPacket::fromBytes);
        registerClientPacket(TaskFinishedPacket.class, TaskFinishedPacket::fromBytes);
        registerClientPacket(SyncCivilianCountPacket.class, SyncCivilianCountPacket::fromBytes);
        registerClientPacket(UpdateFakeCivilian.class, UpdateFakeCivilian::fromBytes);
    }

    /**
     * Client-bound packets only receive an id on this side. ClientNetworking installs the matching
     * client receiver.
     */
    private static void registerClientPacket(Class<? extends ClientPacket> packetClass, Function<class_2540, ClientPacket> fromBytes) {
        // SyncDataPacket, the first client-bound class, gets packet8 here because the eight server
        // packets were numbered before it.
        class_2960 location =  new class_2960("minesettlements", "packet" + id++);

        resourceLocationMap.put(packetClass, location);

    }

    private static void registerServerPacket(Class<? extends ServerPacket> packetClass, Function<class_2540, ServerPacket> fromBytes) {
        // id++ uses the value before incrementing, so CreateSettlementPacket, registered first,
        // gets path packet0 and CivilianWalkPacket gets packet7.
        class_2960 location = new class_2960("minesettlements", "packet" + id++);
        resourceLocationMap.put(packetClass, location);
        ServerPlayNetworking.registerGlobalReceiver(location, (server, player, handler, buf, responseSender) -> {
            ServerPacket packet = fromBytes.apply(buf);
            server.execute(() -> packet.handle(server, player));
        });
    }

    /**
     * Serializes into a fresh buffer and sends it to one player, looking the id up by the packet's
     * runtime class.
     */
    public static void send(class_3222 player, ClientPacket packet) {
        class_2540 buf = PacketByteBufs.create();
        packet.toBytes(buf);
        ServerPlayNetworking.send(player, resourceLocationMap.get(packet.getClass()), buf);
    }
}
