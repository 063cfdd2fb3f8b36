/*
 * Sends a building's name, position, block state, job and rotation to the server, which places the
 * block and registers a new building with the settlement owning that chunk. The state travels as
 * NBT and the job as its ordinal, and fromBytes reads the fields in the order toBytes writes them.
 * Placing uses up one item from the sender's main hand.
 */
package com.galtara.minesettlements.packets.buildings;

import com.galtara.minesettlements.entities.civilians.AI.Job;
import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.packets.Packet;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkEvent;

public class PlaceBuildingPacket implements Packet{

    private final BlockPos pos;
    private final BlockState state;
    private final Job job;
    private final int rotation;
    private final String name;

    public PlaceBuildingPacket(String name, BlockPos pos, BlockState blockState, Job job, int rotation) {
        this.pos = pos;
        this.state = blockState;
        this.job = job;
        this.rotation = rotation;
        this.name = name;
    }

    public static PlaceBuildingPacket fromBytes(FriendlyByteBuf buf){
        // Indexing Job.values() means reordering the Job constants changes what sent numbers mean,
        // and an out-of-range number throws here.
        return new PlaceBuildingPacket(buf.m_130277_(),
                buf.m_130135_(), NbtUtils.m_129241_(buf.m_130260_()),
                                        Job.values()[buf.readInt()], buf.readInt());
    }

    @Override
    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(name);
        buf.m_130064_(pos);
        buf.m_130079_(NbtUtils.m_129202_(state));
        buf.writeInt(job.ordinal());
        buf.writeInt(rotation);
    }

    @Override
    public boolean handle(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            ServerPlayer player = context.get().getSender();
            Level level = player.m_183503_();
            ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
            // A building joins the settlement of its chunk; with none there, nothing is placed
            Settlement settlement = SettlementManager.getSettlementByChunk(level.m_46745_(pos));
            // The main-hand item must be a BlockItem whose block matches the sent state's block,
            // so the state must belong to the block the player holds.
            if (settlement == null || !(stack.m_41720_() instanceof BlockItem item) || item.m_40614_() != state.m_60734_()) return;
            // The stack shrinks by one before the block is set, and both happen only after every
            // check passes, so a rejected packet uses up nothing.
            stack.m_41774_(1);
            level.m_46597_(pos, state);

            // Settlement.getBuildingByName makes the building from the name, job, position and
            // rotation, and it is added only after the block is in the world.
            settlement.addBuilding(Settlement.getBuildingByName(level, name, settlement, job, pos, rotation));
        });
        return true;
    }
}
