/*
 * Tells whether a player is in Minesettlements.GAMEMODE. Server players are checked through their
 * own field_13974. Anyone else is checked through the client's field_1761, which yields false
 * while that field is null.
 */
package com.galtara.minesettlements.utils;

import com.galtara.minesettlements.Minesettlements;

import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_3222;

public class GameModeUtils {
    public static boolean isInGamemode(class_1657 player){
        if(player instanceof class_3222 serverPlayer){
            return serverPlayer.field_13974.method_14257() == Minesettlements.GAMEMODE;
        } else return isInClientGamemode();
    }

    public static boolean isInClientGamemode(){
        var client = class_310.method_1551();
        return client.field_1761 != null && client.field_1761.method_2920() == Minesettlements.GAMEMODE;
    }
}
