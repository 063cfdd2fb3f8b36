/*
 * Block item for a building that asks the client to open the building placing screen instead of
 * placing its block. Using it and using it on a block send the same packet: the building name, the
 * schematic loaded from path on the server, the default state of this item's block, and the job.
 */
package com.galtara.minesettlements.items;

import com.galtara.minesettlements.buildings.AbstractBuilding;
import com.galtara.minesettlements.entities.civilians.AI.Job;
import com.galtara.minesettlements.packets.client.windows.server.OpenBuildingPlacingScreen;
import com.galtara.minesettlements.packets.networking.Networking;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_3222;

public class BuildingItem extends class_1747 {

    /**
     * Schematic file name passed to AbstractBuilding.getSchematic, such as lumberjack.nbt.
     */
    private final String path;
    private final Job job;
    private final  String buildingName;

    public BuildingItem(class_2248 p_40565_, String path, Job job, String buildingName) {
        super(p_40565_, new class_1792.class_1793().method_7892(class_1761.field_7931));
        this.path = path;
        this.job = job;
        this.buildingName = buildingName;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 interactionHand) {
        if(level.field_9236)
            return super.method_7836(level, player, interactionHand);

        Networking.send((class_3222) player, new OpenBuildingPlacingScreen(buildingName,
                AbstractBuilding.getSchematic(player.method_5682(), path, 0), this.method_7711().method_9564(), job));

        return super.method_7836(level, player, interactionHand);
    }

    /**
     * Overrides the block item's use on a block without calling super, so the block item's own
     * placement logic does not run from here. It returns success on both sides, and only the
     * server also sends the packet.
     */
    @Override
    public class_1269 method_7884(class_1838 p_40576_) {
        if(p_40576_.method_8045().field_9236)
            return class_1269.field_5812;

        Networking.send((class_3222) p_40576_.method_8036(), new OpenBuildingPlacingScreen(buildingName,
                AbstractBuilding.getSchematic(p_40576_.method_8036().method_5682(), path, 0), this.method_7711().method_9564(), job));

        return class_1269.field_5812;
    }
}
