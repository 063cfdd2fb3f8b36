/*
 * On the client, handle checks whether field_1755 of the class_310 instance holds a
 * BuildingPlacingScreen, AreaDestroyerScreen or AreaFillScreen, and only in that case passes null
 * to method_1507; any other value of field_1755 is left untouched.
 */
package com.galtara.minesettlements.packets.client;

import com.galtara.minesettlements.screens.AreaDestroyerScreen;
import com.galtara.minesettlements.screens.AreaFillScreen;
import com.galtara.minesettlements.screens.BuildingPlacingScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class ServerCloseActions {
    public static void handle(class_310 minecraft) {
        if (minecraft.field_1755 instanceof BuildingPlacingScreen ||
                minecraft.field_1755 instanceof AreaDestroyerScreen ||
                minecraft.field_1755 instanceof AreaFillScreen) {
            minecraft.method_1507(null);
        }
    }
}
