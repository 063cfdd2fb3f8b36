/*
 * Creates every item the mod adds and registers each under a minesettlements id. The town hall
 * item is a plain block item for the town hall block. Each building item pairs its block with a
 * schematic file name, a Job value and a display name, which BuildingItem later sends to the
 * placing screen. The last five are tool items, and the multi-tool switches between four of them.
 */
package com.galtara.minesettlements.initializers;

import com.galtara.minesettlements.entities.civilians.AI.Job;
import com.galtara.minesettlements.items.AreaDestroyer;
import com.galtara.minesettlements.items.BuildingItem;
import com.galtara.minesettlements.items.DecorationTool;
import com.galtara.minesettlements.items.FillArea;
import com.galtara.minesettlements.items.LineTool;
import com.galtara.minesettlements.items.MultiTool;

import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

public class ModItems {
    public static final class_1792 TOWN_TALL_ITEM = new class_1747(ModBlocks.TOWN_HALL_BLOCK, new class_1792.class_1793().method_7892(class_1761.field_7931));

    public static final class_1792 LUMBERJACK_ITEM = new BuildingItem(ModBlocks.LUMBERJACK_BLOCK, "lumberjack.nbt", Job.LUMBERJACK, "Lumberjack");

    public static final class_1792 CHEST_ROOM_ITEM = new BuildingItem(ModBlocks.CHEST_ROOM_BLOCK, "chest_room.nbt", Job.NONE, "Chest Room");

    public static final class_1792 CRAFTER_ITEM = new BuildingItem(ModBlocks.CRAFTER_BLOCK, "crafter.nbt", Job.CRAFTER, "Crafter");

    public static final class_1792 AREA_DESTROYER = new AreaDestroyer();

    public static final class_1792 AREA_FILLER = new FillArea();

    public static final class_1792 LINE_TOOL = new LineTool();

    public static final class_1792 DECORATION_TOOL = new DecorationTool();

    /**
     * MULTI_TOOL must stay declared after the four tools it wraps. Creating it initialises
     * MultiTool, whose TOOLS list reads these fields, and during ModItems' own initialisation any
     * field declared later would still be null, which ImmutableList.of rejects.
     */
    public static final class_1792 MULTI_TOOL = new MultiTool();

    public static void register(){
        registerItem("townhall_item", TOWN_TALL_ITEM);
        registerItem("lumberjack_item", LUMBERJACK_ITEM);
        registerItem("chest_room_item", CHEST_ROOM_ITEM);
        registerItem("crafter_item", CRAFTER_ITEM);
        registerItem("area_destroyer", AREA_DESTROYER);
        registerItem("area_filler", AREA_FILLER);
        registerItem("line_tool", LINE_TOOL);
        registerItem("decoration_tool", DECORATION_TOOL);
        registerItem("multi_tool", MULTI_TOOL);
    }

    private static void registerItem(String name, class_1792 item){
        class_2378.method_10230(class_2378.field_11142, new class_2960("minesettlements", name), item);
    }
}
