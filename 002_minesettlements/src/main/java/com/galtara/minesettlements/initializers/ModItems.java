/*
 * Deferred item registry. It holds a placeable item for the town hall block, three BuildingItems
 * and four tools. Each BuildingItem pairs a building block with a structure .nbt file name, a Job
 * and a display name. Because the suppliers call get() on ModBlocks entries, ModBlocks must also
 * be registered on the bus.
 */
package com.galtara.minesettlements.initializers;

import com.galtara.minesettlements.entities.civilians.AI.Job;
import com.galtara.minesettlements.items.AreaDestroyer;
import com.galtara.minesettlements.items.BuildingItem;
import com.galtara.minesettlements.items.DecorationTool;
import com.galtara.minesettlements.items.FillArea;
import com.galtara.minesettlements.items.LineTool;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "minesettlements");

    /**
     * Only the town hall item is given Item.Properties with a creative tab; the field name
     * TOWN_TALL_ITEM differs from its id townhall_item.
     */
    public static final RegistryObject<Item> TOWN_TALL_ITEM = ITEMS.register("townhall_item", () -> new BlockItem(ModBlocks.TOWN_HALL_BLOCK.get(), new Item.Properties().m_41491_(CreativeModeTab.f_40749_)));

    /**
     * Lumberjack building: its block, the lumberjack.nbt structure file, Job.LUMBERJACK and the
     * display name Lumberjack.
     */
    public static final RegistryObject<Item> LUMBERJACK_ITEM = ITEMS.register("lumberjack_item", () -> new BuildingItem(ModBlocks.LUMBERJACK_BLOCK.get(), "lumberjack.nbt", Job.LUMBERJACK, "Lumberjack"));
    /**
     * The chest room carries Job.NONE, unlike the lumberjack and crafter buildings, which each
     * carry their own job.
     */
    public static final RegistryObject<Item> CHEST_ROOM_ITEM = ITEMS.register("chest_room_item", () -> new BuildingItem(ModBlocks.CHEST_ROOM_BLOCK.get(), "chest_room.nbt", Job.NONE, "Chest Room"));
    public static final RegistryObject<Item> CRAFTER_ITEM = ITEMS.register("crafter_item", () -> new BuildingItem(ModBlocks.CRAFTER_BLOCK.get(), "crafter.nbt", Job.CRAFTER, "Crafter"));

    /**
     * The four tools are built from no-argument constructors of their own classes.
     */
    public static final RegistryObject<Item> AREA_DESTROYER = ITEMS.register("area_destroyer", AreaDestroyer::new);
    public static final RegistryObject<Item> AREA_FILLER = ITEMS.register("area_filler", FillArea::new);
    public static final RegistryObject<Item> LINE_TOOL = ITEMS.register("line_tool", LineTool::new);
    public static final RegistryObject<Item> DECORATION_TOOL = ITEMS.register("decoration_tool", DecorationTool::new);

    /**
     * Must receive the mod event bus, like the other initializers.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
