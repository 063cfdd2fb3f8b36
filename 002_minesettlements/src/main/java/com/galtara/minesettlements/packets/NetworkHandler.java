/*
 * Owns the mod's single SimpleChannel. register creates the channel and binds twenty packet
 * classes, each with its own decoder, the shared toBytes encoder, the shared handle consumer and a
 * direction. Ids come from a counter in call order, so sender and receiver agree only when both
 * run register with the same sequence. sendToServer and sendTo wrap the channel and need register
 * to have run first, because simpleChannel stays null until then.
 */
package com.galtara.minesettlements.packets;

import com.galtara.minesettlements.packets.buildings.BuildingManagementPacket;
import com.galtara.minesettlements.packets.buildings.CreateDecorationRequestPacket;
import com.galtara.minesettlements.packets.buildings.CreateDestroyRequestPacket;
import com.galtara.minesettlements.packets.buildings.CreateFillRequestPacket;
import com.galtara.minesettlements.packets.buildings.CreateLineRequestPacket;
import com.galtara.minesettlements.packets.buildings.FireWorkerPacket;
import com.galtara.minesettlements.packets.buildings.OpenBuildingGUIPacket;
import com.galtara.minesettlements.packets.buildings.PlaceBuildingPacket;
import com.galtara.minesettlements.packets.client.blocksync.ClientSyncBlocksPacket;
import com.galtara.minesettlements.packets.client.windows.server.OpenAreaDestroyerScreen;
import com.galtara.minesettlements.packets.client.windows.server.OpenAreaFillScreen;
import com.galtara.minesettlements.packets.client.windows.server.OpenBuildingPlacingScreen;
import com.galtara.minesettlements.packets.client.windows.server.OpenDecoScreen;
import com.galtara.minesettlements.packets.client.windows.server.OpenDecorationChoosingScreen;
import com.galtara.minesettlements.packets.client.windows.server.OpenDecorationPlacingScreen;
import com.galtara.minesettlements.packets.client.windows.server.OpenLineScreen;

import java.util.function.Function;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    /**
     * Null until register runs, and both send methods dereference it.
     */
    private static SimpleChannel simpleChannel;
    /**
     * Never reset, so after one register call the ids run from 0 to 19, and a second call would
     * continue from 20.
     */
    private static int packetId = 0;

    private static int nextId() {
        // Post-increment hands out the current value, so the first call returns 0 and leaves the
        // counter at 1.
        return packetId++;
    }

    /**
     * The generic bound ties the decoder's output to the registered class. Because the encoder and
     * consumer are Packet method references, every registered class must implement Packet.
     */
    private static <P extends Packet> void registerPacket(Class<P> clazz, Function<FriendlyByteBuf, P> f, NetworkDirection direction) {
        simpleChannel.messageBuilder(clazz, nextId(), direction)
                .decoder(f)
                .encoder(Packet::toBytes)
                .consumer(Packet::handle)
                .add();
    }

    public static void register() {
        // The channel is keyed minesettlements:messages with version "1.0". Both acceptance
        // predicates return true, so a peer reporting any version string is accepted.
        simpleChannel = NetworkRegistry.newSimpleChannel(
                new ResourceLocation("minesettlements", "messages"),
                () -> "1.0",
                c -> true,
                s -> true);

        // The call order fixes the ids: SettlementCreatePacket gets 0, OpenBuildingGUIPacket 1,
        // and OpenDecorationChoosingScreen at the end 19. Inserting a line in the middle renumbers
        // every packet after it, and both sides must share that numbering.
        registerPacket(SettlementCreatePacket.class, SettlementCreatePacket::fromBytes, NetworkDirection.PLAY_TO_SERVER);
        registerPacket(OpenBuildingGUIPacket.class, OpenBuildingGUIPacket::fromBytes, NetworkDirection.PLAY_TO_SERVER);
        registerPacket(FireWorkerPacket.class, FireWorkerPacket::fromBytes, NetworkDirection.PLAY_TO_SERVER);
        registerPacket(BuildingManagementPacket.class, BuildingManagementPacket::fromBytes, NetworkDirection.PLAY_TO_SERVER);
        registerPacket(OpenAreaDestroyerScreen.class, OpenAreaDestroyerScreen::fromBytes, NetworkDirection.PLAY_TO_CLIENT);
        registerPacket(ClientSyncBlocksPacket.class, ClientSyncBlocksPacket::fromBytes, NetworkDirection.PLAY_TO_CLIENT);
        registerPacket(CreateDestroyRequestPacket.class, CreateDestroyRequestPacket::fromBytes, NetworkDirection.PLAY_TO_SERVER);
        registerPacket(CreateFillRequestPacket.class, CreateFillRequestPacket::fromBytes, NetworkDirection.PLAY_TO_SERVER);
        registerPacket(OpenAreaFillScreen.class, OpenAreaFillScreen::fromBytes, NetworkDirection.PLAY_TO_CLIENT);
        registerPacket(OpenBuildingPlacingScreen.class, OpenBuildingPlacingScreen::fromBytes, NetworkDirection.PLAY_TO_CLIENT);
        registerPacket(PlaceBuildingPacket.class, PlaceBuildingPacket::fromBytes, NetworkDirection.PLAY_TO_SERVER);
        registerPacket(BuildingPlacingInitPacket.class, BuildingPlacingInitPacket::fromBytes, NetworkDirection.PLAY_TO_SERVER);
        registerPacket(BuildingPlacingFinishPacket.class, BuildingPlacingFinishPacket::fromBytes, NetworkDirection.PLAY_TO_SERVER);
        registerPacket(ClientServerClosePacket.class, ClientServerClosePacket::fromBytes, NetworkDirection.PLAY_TO_CLIENT);
        registerPacket(CreateLineRequestPacket.class, CreateLineRequestPacket::fromBytes, NetworkDirection.PLAY_TO_SERVER);
        registerPacket(OpenLineScreen.class, OpenLineScreen::fromBytes, NetworkDirection.PLAY_TO_CLIENT);
        registerPacket(OpenDecorationPlacingScreen.class, OpenDecorationPlacingScreen::fromBytes, NetworkDirection.PLAY_TO_CLIENT);
        registerPacket(CreateDecorationRequestPacket.class, CreateDecorationRequestPacket::fromBytes, NetworkDirection.PLAY_TO_SERVER);
        registerPacket(OpenDecoScreen.class, OpenDecoScreen::fromBytes, NetworkDirection.PLAY_TO_SERVER);
        registerPacket(OpenDecorationChoosingScreen.class, OpenDecorationChoosingScreen::fromBytes, NetworkDirection.PLAY_TO_CLIENT);
    }

    public static<M> void sendToServer(M message) {
        // Encodes the message with the toBytes bound to its class under the id assigned in
        // register.
        simpleChannel.sendToServer(message);
    }

    public static<M> void sendTo(ServerPlayer player, M msg, NetworkDirection direction) {
        // The caller picks the direction, and the target comes from the player's f_8906_.f_9742_
        // field chain.
        simpleChannel.sendTo(msg, player.f_8906_.f_9742_, direction);
    }
}
