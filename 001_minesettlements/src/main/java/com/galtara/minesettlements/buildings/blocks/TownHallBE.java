/*
 * A block entity that backs the town hall and acts as its screen factory. createMenu builds a
 * SettlementInitContainer from the entity's field_11863 and field_11867. writeScreenOpeningData
 * writes field_11867 into the buffer that Fabric's ExtendedScreenHandlerFactory sends to the
 * client when the screen opens.
 */
package com.galtara.minesettlements.buildings.blocks;

import com.galtara.minesettlements.initializers.ModBlockEntities;
import com.galtara.minesettlements.menus.buildings.SettlementInitContainer;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class TownHallBE extends class_2586 implements ExtendedScreenHandlerFactory {
    public TownHallBE(class_2338 pos, class_2680 state) {
        // Uses the ModBlockEntities.TOWN_HALL_BE type; TownHallBlock.method_10123 creates one of
        // these for each placed position.
        super(ModBlockEntities.TOWN_HALL_BE, pos, state);
    }

    @Override
    public class_2561 method_5476() {
        return new class_2585("Settlement Init");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int pContainerId, class_1661 pPlayerInventory, class_1657 pPlayer) {
        return new SettlementInitContainer(pContainerId, field_11863, field_11867);
    }

    @Override
    public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
        // Only the position is written, so it is the sole extra data sent with the screen opening.
        buf.method_10807(field_11867);
    }
}
