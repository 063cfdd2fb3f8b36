/*
 * Creates the work-area block and registers it as minesettlements:work_area_block. ModItems and
 * ModBlockEntities read workAreaBlock, so this init has to run before theirs.
 */
package com.galtara.minesettlements.initializers;

import com.galtara.minesettlements.blocks.WorkArea.WorkAreaBlock;

import java.util.function.Supplier;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

@SuppressWarnings("Convert2MethodRef")
public class ModBlocks {
    /**
     * The block object is created only here, when the supplier is called.
     */
    private static  class_2248 register(String path, Supplier<class_2248> block) {
        return class_2378.method_10230(class_2378.field_11146, new class_2960("minesettlements", path), block.get());
    }

    public static class_2248 workAreaBlock;

    public static void init() {
        workAreaBlock = register("work_area_block", () -> new WorkAreaBlock());
    }
}
