/*
 * Builds the block entity type that attaches TownHallBE instances to ModBlocks.TOWN_HALL_BLOCK
 * and, when register is called, registers that type under the id
 * minesettlements:settlement_init_be.
 */
package com.galtara.minesettlements.initializers;

import com.galtara.minesettlements.buildings.blocks.TownHallBE;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;

public class ModBlockEntities {
    public static final class_2591<TownHallBE> TOWN_HALL_BE = FabricBlockEntityTypeBuilder.create(
            TownHallBE::new, ModBlocks.TOWN_HALL_BLOCK).build(null);

    public static void register(){
        class_2378.method_10230(class_2378.field_11137, new class_2960("minesettlements", "settlement_init_be"), TOWN_HALL_BE);
    }
}
