/*
 * Adds SETTLEMENTS (4, "settlements") and CIVILIAN (5, "civilian") to enum class_1934 before that
 * class loads. It maps the intermediary name to the runtime name first, so the same code works
 * under any mapping.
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
            .addEnum("CIVILIAN", 5, "civilian")
            .build();
    }
}
