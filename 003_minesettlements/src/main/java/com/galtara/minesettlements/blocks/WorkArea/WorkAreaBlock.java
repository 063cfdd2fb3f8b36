/*
 * Block that creates a WorkAreaBanner block entity at its position and returns a fixed render type
 * and outline shape for every state.
 */
package com.galtara.minesettlements.blocks.WorkArea;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1922;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3614;
import net.minecraft.class_3726;

import org.jetbrains.annotations.Nullable;

public class WorkAreaBlock extends class_2237 {
    public WorkAreaBlock() {
        super(FabricBlockSettings.of(class_3614.field_15932));
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 blockPos, class_2680 blockState) {
        return new WorkAreaBanner(blockPos, blockState);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11456;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Shape coordinates are in sixteenths of a block: 7 to 9 on x and z and 0 to 16 on y give
        // a two-pixel-wide post through the full block height.
        return class_2248.method_9541(7, 0, 7, 9, 16, 9);
    }
}
