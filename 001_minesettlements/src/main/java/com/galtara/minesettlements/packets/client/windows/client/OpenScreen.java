/*
 * Client-side helpers that open a screen built lazily by a Supplier, used by the screen-opening
 * packets. handle either runs the work inline or hands it to method_40000, depending on
 * method_18854. The four handleX methods only wrap their factory and arguments into such a
 * Supplier, so no screen is constructed until handle decides to run it.
 */
package com.galtara.minesettlements.packets.client.windows.client;

import com.galtara.minesettlements.Minesettlements;
import com.galtara.minesettlements.entities.civilians.AI.Job;
import com.galtara.minesettlements.entities.civilians.building.StructureReader;
import com.galtara.minesettlements.screens.BuildingPlacingScreen;
import com.galtara.minesettlements.screens.chooseDecoration.ChooseDecorationScreen;
import com.galtara.minesettlements.screens.chooseblock.ChooseBlockScreen;
import com.galtara.minesettlements.utils.Function2;
import com.mojang.datafixers.util.Function4;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class OpenScreen {
    public static void handle(class_310 minecraft, Supplier<class_437> screen) {
        if (!minecraft.method_18854()) {
            // On the deferred path the connection is checked again through method_10758 before
            // opening, and any exception from building or opening the screen is logged and
            // swallowed rather than propagated.
            minecraft.method_40000(() -> {
                if (minecraft.field_1724.field_3944.method_2872().method_10758()) {
                    try {
                        minecraft.method_1507(screen.get());
                    } catch (Exception e) {
                        Minesettlements.LOGGER.error("Failed to open screen, suppressing error", e);
                    }
                } else {
                    Minesettlements.LOGGER.debug("Ignoring packet due to disconnection: {}");
                }

            });
        } else {
            // On the inline path there is no connection check, and exceptions from screen.get()
            // propagate to the caller.
            minecraft.method_1507(screen.get());
        }
    }

    /**
     * The block-choice screen receives the follow-up factory, which maps the chosen class_2248 to
     * the next screen.
     */
    public static void handleChooseBlock(class_310 minecraft, Function<Function<class_2248, class_437>, ChooseBlockScreen> chooseBlockScreen, Function<class_2248, class_437> screen) {
        handle(minecraft, () -> chooseBlockScreen.apply(screen));
    }

    public static void handleBuildingPlacing(class_310 minecraft, Function4<String, StructureReader, class_2680, Job, BuildingPlacingScreen> func, StructureReader structureReader, class_2680 state, Job job, String name) {
        handle(minecraft, () -> func.apply(name, structureReader, state, job));
    }

    public static void handleDecorationPlacing(class_310 minecraft, Function<StructureReader, class_437> func, StructureReader reader) {
        handle(minecraft, () -> func.apply(reader));
    }

    public static void handleDecorationChoosing(class_310 minecraft, Function2<List<class_2960>, List<String>, ChooseDecorationScreen> func, List<class_2960> resources, List<String> files) {
        handle(minecraft, () -> func.apply(resources, files));
    }
}
