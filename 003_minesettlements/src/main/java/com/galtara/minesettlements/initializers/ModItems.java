/*
 * Registers the block item that places ModBlocks.workAreaBlock as
 * minesettlements:work_area_banner. The item takes the block field when it is built, so init must
 * run after ModBlocks.init.
 */
package com.galtara.minesettlements.initializers;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

public class ModItems {

    public static class_1792 WORK_AREA_BANNER;

    // The first Fabric version's tools, kept for its classes; never created or registered.
    public static class_1792 AREA_DESTROYER, AREA_FILLER, LINE_TOOL, DECORATION_TOOL, MULTI_TOOL;

    public static void init() {
        WORK_AREA_BANNER = register("work_area_banner", new class_1747(ModBlocks.workAreaBlock, new class_1792.class_1793()));
    }

    /**
     * Registers under minesettlements:path and returns the registered item.
     */
    private static class_1792 register(String path, class_1792 item) {
        return class_2378.method_10230(class_2378.field_11142, new class_2960("minesettlements", path), item);
    }
}
