/*
 * Carries a dimension key, a block position and an action from client to server, where the
 * building at that position either starts or cancels its build request. fromBytes reads the three
 * fields in the same order toBytes writes them, so the two methods must change together.
 */
package com.galtara.minesettlements.packets.buildings;

import com.galtara.minesettlements.buildings.AbstractBuilding;
import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.packets.Packet;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

public class BuildingManagementPacket implements Packet {

    private final ResourceKey<Level> level;
    private final BlockPos pos;
    private final ManageAction action;

    public BuildingManagementPacket(ResourceKey<Level> level, BlockPos pos, ManageAction action) {
        this.level = level;
        this.pos = pos;
        this.action = action;
    }

    /**
     * The action travels as its ordinal and is looked up by index, so reordering ManageAction
     * changes what sent numbers mean, and a number outside 0 to 1 throws
     * ArrayIndexOutOfBoundsException here.
     */
    public static BuildingManagementPacket fromBytes(FriendlyByteBuf buf){
        return new BuildingManagementPacket(
                ResourceKey.m_135785_(Registry.f_122819_, buf.m_130281_()),
                buf.m_130135_(),
                ManageAction.values()[buf.readInt()]);
    }

    @Override
    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130085_(level.m_135782_());
        buf.m_130064_(pos);
        buf.writeInt(action.ordinal());
    }

    @Override
    public boolean handle(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            ServerPlayer player = context.get().getSender();
            // The chunk is taken from the dimension named in the packet, not from the sender's
            // current level.
            var settlement = SettlementManager.getSettlementByChunk(player.m_20194_().m_129880_(level).m_46745_(pos));
            if (settlement == null) return;
            AbstractBuilding building = settlement.getBuilding(pos);
            if (building == null) return;

            // ManageAction has only BUILD and CANCEL, so each value has a branch here.
            switch(action){
                case BUILD -> building.createBuildRequest();
                case CANCEL -> building.cancelBuildRequest();
            }

        });
        // Returns true as soon as the work is queued; the lookups run later on the server thread.
        return true;
    }

    public enum ManageAction {
        BUILD,
        CANCEL
    }
}
