/*
 * Closes the current client screen by passing null to m_91152_, but only when f_91080_ holds a
 * BuildingPlacingScreen, AreaDestroyerScreen or AreaFillScreen; any other open screen, or none, is
 * left as it is.
 */
package com.galtara.minesettlements.packets.client;

import com.galtara.minesettlements.screens.AreaDestroyerScreen;
import com.galtara.minesettlements.screens.AreaFillScreen;
import com.galtara.minesettlements.screens.BuildingPlacingScreen;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ServerCloseActions {
    public static void handle(){
        Minecraft minecraft =  Minecraft.m_91087_();
        if (minecraft.f_91080_ instanceof BuildingPlacingScreen || minecraft.f_91080_ instanceof AreaDestroyerScreen ||
                minecraft.f_91080_ instanceof AreaFillScreen)
            minecraft.m_91152_(null);
    }
}
