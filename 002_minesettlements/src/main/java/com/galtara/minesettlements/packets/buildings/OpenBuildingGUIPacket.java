/*
 * Asks the server to open the menu of the building at a position in a given dimension. On the
 * server it finds the building through the settlement owning that chunk and opens it for the
 * sender through NetworkHooks, which sends extra data with the open request for the client screen
 * to read.
 */
package com.galtara.minesettlements.packets.buildings;

import com.galtara.minesettlements.buildings.AbstractBuilding;
import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.packets.Packet;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

public class OpenBuildingGUIPacket implements Packet {

    private final ResourceKey<Level> level;
    private final BlockPos buildingPos;

    public OpenBuildingGUIPacket(ResourceKey<Level> level, BlockPos buildingPos) {
        this.level = level;
        this.buildingPos = buildingPos;
    }

    public static OpenBuildingGUIPacket fromBytes(FriendlyByteBuf buf){

        return new OpenBuildingGUIPacket(ResourceKey.m_135785_(Registry.f_122819_, buf.m_130281_()),
                buf.m_130135_());
    }

    @Override
    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130085_(level.m_135782_());
        buf.m_130064_(buildingPos);
    }

    @Override
    public boolean handle(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {

            ServerPlayer player = context.get().getSender();
            AbstractBuilding building = SettlementManager.getSettlementByChunk(player.m_20194_().m_129880_(level).m_46745_(buildingPos))
                    .getBuilding(buildingPos);

            // The extra data has a fixed order: the ordinal of getBuildingInProgress(), the
            // dimension key, the position, the worker name, then whether the building can have
            // workers; whatever reads it on the client must follow the same order.
            NetworkHooks.openGui(player, building, (Consumer<FriendlyByteBuf>)
                            buf -> buf.m_130130_(building.getBuildingInProgress().ordinal())
                                    .m_130085_(level.m_135782_())
                                    .m_130064_(buildingPos)
                                    .m_130070_(building.getWorker() == null ? "" : building.getWorker().getEntity().m_5446_().getString())
                                    .writeBoolean(building.canHaveWorkers()));
        });
        return true;
    }
}
