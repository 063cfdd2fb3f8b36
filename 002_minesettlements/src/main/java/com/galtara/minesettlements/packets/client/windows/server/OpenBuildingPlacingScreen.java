/*
 * Packet that sends a building name, structure, block state and job to the client, which opens a
 * BuildingPlacingScreen built from them. The structure and state travel as NBT tags and the job as
 * its enum ordinal. fromBytes reads the fields back in the order toBytes wrote them.
 */
package com.galtara.minesettlements.packets.client.windows.server;

import com.galtara.minesettlements.entities.civilians.AI.Job;
import com.galtara.minesettlements.entities.civilians.building.StructureReader;
import com.galtara.minesettlements.packets.Packet;
import com.galtara.minesettlements.packets.client.windows.client.OpenScreen;
import com.galtara.minesettlements.screens.BuildingPlacingScreen;

import java.util.function.Supplier;

import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class OpenBuildingPlacingScreen implements Packet {
    private final StructureReader structureReader;
    private final BlockState state;
    private final String name;
    private final Job job;
    public OpenBuildingPlacingScreen(String name, StructureReader reader, BlockState state, Job job){
        this.structureReader = reader;
        this.state = state;
        this.job = job;
        this.name = name;
    }

    @Override
    public void toBytes(FriendlyByteBuf buf) {
        // Write order is name, structure tag, state tag, job ordinal. fromBytes reads them back in
        // this order because Java evaluates constructor arguments left to right.
        buf.m_130070_(name);
        buf.m_130079_(structureReader.serialize());
        buf.m_130079_(NbtUtils.m_129202_(state));
        // Only the ordinal is sent, so both sides need the same Job declaration order. An ordinal
        // outside values() makes fromBytes throw ArrayIndexOutOfBoundsException.
        buf.writeInt(job.ordinal());
    }

    public static OpenBuildingPlacingScreen fromBytes(FriendlyByteBuf buffer) {
        return new OpenBuildingPlacingScreen(buffer.m_130277_(), new StructureReader(buffer.m_130260_()),
                NbtUtils.m_129241_(buffer.m_130260_()), Job.values()[buffer.readInt()]);
    }

    @Override
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        supplier.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> OpenScreen.handleBuildingPlacing(BuildingPlacingScreen::new, structureReader, state, job,
                        name)));
        return true;
    }
}
