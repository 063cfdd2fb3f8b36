/*
 * Creates the mod's four block instances once, as static finals, and registers each under a
 * minesettlements id when register is called. The town hall has its own block class. The other
 * three share BuildingBlock and differ only in the SHAPE taken from their building class.
 */
package com.galtara.minesettlements.initializers;

import com.galtara.minesettlements.buildings.ChestRoomBuiling;
import com.galtara.minesettlements.buildings.CrafterBuilding;
import com.galtara.minesettlements.buildings.LumberjackBuilding;
import com.galtara.minesettlements.buildings.blocks.BuildingBlock;
import com.galtara.minesettlements.buildings.blocks.TownHallBlock;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

public class ModBlocks {
    public static final class_2248 TOWN_HALL_BLOCK = new TownHallBlock();

    public static final class_2248 LUMBERJACK_BLOCK = new BuildingBlock<>(LumberjackBuilding.SHAPE);

    public static final class_2248 CHEST_ROOM_BLOCK = new BuildingBlock<>(ChestRoomBuiling.SHAPE);
    public static final class_2248 CRAFTER_BLOCK = new BuildingBlock<>(CrafterBuilding.SHAPE);


    public static void register(){
        registerBlock("town_hall_block", TOWN_HALL_BLOCK);
        registerBlock("lumberjack_block", LUMBERJACK_BLOCK);
        registerBlock("chest_room_block", CHEST_ROOM_BLOCK);
        registerBlock("crafter_block", CRAFTER_BLOCK);

    }

    /**
     * Every id is namespaced minesettlements, so name must be a valid identifier path such as
     * crafter_block.
     */
    private static void registerBlock(String name, class_2248 block){
        class_2378.method_10230(class_2378.field_11146, new class_2960("minesettlements", name), block);
    }
}
