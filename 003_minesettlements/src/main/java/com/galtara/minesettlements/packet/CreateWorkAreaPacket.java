/*
 * Client-to-server request to add a work area to the sender's settlement. The area's own toBytes
 * writes it and WorkAreas.fromBytes rebuilds it, so the two must agree on the layout. The handler
 * checks the settlement and the block at the area's center, places the work-area block there, lets
 * the area create its block entity and load world data, and then registers it with the
 * settlement's work-area manager.
 */
package com.galtara.minesettlements.packet;

import com.galtara.minesettlements.entities.ai.work.area.IWorkArea;
import com.galtara.minesettlements.initializers.ModBlocks;
import com.galtara.minesettlements.initializers.WorkAreas;
import com.galtara.minesettlements.packet.networking.ServerPacket;
import com.galtara.minesettlements.settlement.managers.workareas.IWorkAreaManager;
import com.galtara.minesettlements.settlement.sever.ISettlement;
import com.galtara.minesettlements.settlement.sever.ISettlementManager;
import com.galtara.minesettlements.utils.WorldUtils;

import net.minecraft.class_2540;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class CreateWorkAreaPacket implements ServerPacket {
    private final IWorkArea<?> area;

    public CreateWorkAreaPacket(IWorkArea<?> area) {
        this.area = area;
    }

    public static CreateWorkAreaPacket fromBytes(class_2540 buf) {
        return new CreateWorkAreaPacket(WorkAreas.fromBytes(buf));
    }

    @Override
    public void toBytes(class_2540 buf) {
        area.toBytes(buf);
    }

    @Override
    public void handle(MinecraftServer server, class_3222 player) {
        ISettlementManager manager = ISettlementManager.getFromServer(server);
        ISettlement settlement = manager.getSettlement(player.method_5667());
        // The banner goes only where the client puts it: a block that can be replaced, or the banner it placed there itself
        class_2680 state = player.field_6002.method_8320(area.getCenter());
        // A center that already holds workAreaBlock also passes this check, so a repeated packet
        // for the same spot places the block and calls addWorkArea again.
        if (settlement == null || !(WorldUtils.canBeReplaced(state) || state.method_27852(ModBlocks.workAreaBlock))) {
            return;
        }
        // The block is written before createBlockEntity and loadData, so both run against a world
        // that already has the work-area block at the center.
        player.field_6002.method_8501(area.getCenter(), ModBlocks.workAreaBlock.method_9564());
        area.createBlockEntity(player.field_6002);
        area.loadData(player.field_6002);
        IWorkAreaManager workAreaManager = settlement.getWorkAreaManager();
        workAreaManager.addWorkArea(area);
    }

}
