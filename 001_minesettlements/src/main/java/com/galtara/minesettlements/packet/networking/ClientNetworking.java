/*
 * Sets up the client's half of the packet channel by reusing the ids that Networking already
 * assigned. init walks the same packet list as Networking.init, copies each class's id into this
 * class's map and installs a Fabric receiver for each class. send then serializes a ServerPacket
 * and ships it to the server under that copied id. Networking.init must run first, because every
 * id here is read from its map.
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

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

public class ClientNetworking {

    /**
     * Ids copied from Networking.resourceLocationMap. send finds a packet's id only here, so a
     * class left out of init has no entry.
     */
    public static final Map<Class<? extends Packet>, class_2960> resourceLocationMap = new HashMap<>();

    /**
     * The order of these calls does not affect ids, which come from Networking. It only decides
     * which classes get a receiver and an entry here.
     */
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
     * Installs a receiver under the id Networking gave this packet; the packet is decoded in the
     * callback and handled on the server thread.
     */
    private static void registerServerPacket(Class<? extends ServerPacket> packetClass, Function<class_2540, ServerPacket> fromBytes) {
        // This is a plain HashMap lookup. If Networking.init has not run yet, it yields null, and
        // that null is both stored and handed to the registration.
        class_2960 location = Networking.resourceLocationMap.get(packetClass);
        resourceLocationMap.put(packetClass, location);
        ServerPlayNetworking.registerGlobalReceiver(location, (server, player, handler, buf, responseSender) -> {
            ServerPacket packet = fromBytes.apply(buf);
            server.execute(() -> packet.handle(server, player));
        });
    }

    /**
     * The buffer is decoded inside the callback, and only the finished packet object is queued
     * with client.execute. That way handle runs on the client's own thread, not the one delivering
     * the packet.
     */
    private static void registerClientPacket(Class<? extends ClientPacket> packetClass, Function<class_2540, ClientPacket> fromBytes) {
        class_2960 location = Networking.resourceLocationMap.get(packetClass);
        resourceLocationMap.put(packetClass, location);
        ClientPlayNetworking.registerGlobalReceiver(location, (client, handler, buf, responseSender) -> {
            ClientPacket packet = fromBytes.apply(buf);
            client.execute(() -> packet.handle(client));
        });
    }

    /**
     * Writes into a fresh buffer, then picks the id by the packet's exact runtime class, so a
     * subclass of a registered packet would find no id.
     */
    public static void send(ServerPacket packet) {
        class_2540 buf = PacketByteBufs.create();
        packet.toBytes(buf);
        ClientPlayNetworking.send(resourceLocationMap.get(packet.getClass()), buf);

    }

}
