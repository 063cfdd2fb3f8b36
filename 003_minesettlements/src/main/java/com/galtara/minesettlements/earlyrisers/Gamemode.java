/*
 * Resolves the intermediary name "net.minecraft.class_1934" to its runtime class name, then has
 * ClassTinkerers add an enum constant SETTLEMENTS, built from the arguments 4 and "settlements",
 * to that enum.
 */
package com.galtara.minesettlements.earlyrisers;

import com.chocohead.mm.api.ClassTinkerers;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.MappingResolver;

public class Gamemode implements Runnable {
    @Override
    public void run() {
        MappingResolver mappingResolver = FabricLoader.getInstance().getMappingResolver();
        String gamemode = mappingResolver.mapClassName("intermediary", "net.minecraft.class_1934");

        ClassTinkerers.enumBuilder(gamemode, int.class, String.class)
                .addEnum("SETTLEMENTS", 4, "settlements")
                .build();
    }
}
