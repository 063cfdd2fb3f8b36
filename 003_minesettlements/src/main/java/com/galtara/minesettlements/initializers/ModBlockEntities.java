/*
 * Builds the work-area banner's block entity type and registers it under the minesettlements
 * namespace, binding the WorkAreaBanner constructor to ModBlocks.workAreaBlock. init reads that
 * block field, so it must run after ModBlocks.init; before that the field is null and the type
 * would be built around null.
 */
package com.galtara.minesettlements.initializers;

import com.galtara.minesettlements.blocks.WorkArea.WorkAreaBanner;
import com.galtara.minesettlements.buildings.blocks.TownHallBE;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;

public class ModBlockEntities {
    public static class_2591<WorkAreaBanner> WORK_AREA_BANNER;

    // The first Fabric version's town hall, kept for its classes; never created or registered.
    public static class_2591<TownHallBE> TOWN_HALL_BE;

    /**
     * Wraps the factory and its single block in a Fabric block entity type, registers it as
     * minesettlements:path and returns the registered type so init can keep it in a static field.
     */
    private static <E extends class_2586> class_2591<E> register(String path, class_2248 block, FabricBlockEntityTypeBuilder.Factory<E> blockEntitySupplier) {
        return class_2378.method_10230(
                class_2378.field_11137,
                new class_2960("minesettlements", path),
                FabricBlockEntityTypeBuilder.create(blockEntitySupplier, block).build()
        );
    }

    public static void init() {
        WORK_AREA_BANNER = register("work_area_banner", ModBlocks.workAreaBlock, WorkAreaBanner::new);
    }
}
