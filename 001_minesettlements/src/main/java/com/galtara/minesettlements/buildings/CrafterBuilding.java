/*
 * Crafter building that loads crafter.nbt and opens the shared menu. Besides the inherited chest
 * tracking, it remembers where a block matching class_2246.field_9980 was registered. It saves
 * that position under the "crafting" key only when one is set, and restores it only when the key
 * exists.
 */
package com.galtara.minesettlements.buildings;

import com.galtara.minesettlements.entities.civilians.AI.Job;
import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.menus.AbstractBuildingContainer;

import java.util.stream.Stream;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_247;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_5321;

public class CrafterBuilding extends AbstractBuilding {
    /**
     * The centre box spans 1 to 15 and four edge strips cover 0–1 and 15–16 on x and z. The union
     * is one full 16 by 14 by 16 block outline.
     */
    public static final class_265 SHAPE = Stream.of(
            class_2248.method_9541(1, 0, 1, 15, 14, 15),
            class_2248.method_9541(15, 0, 1, 16, 14, 15),
            class_2248.method_9541(0, 0, 0, 16, 14, 1),
            class_2248.method_9541(0, 0, 15, 16, 14, 16),
            class_2248.method_9541(0, 0, 1, 1, 14, 15)
    ).reduce((v1, v2) -> class_259.method_1072(v1, v2, class_247.field_1366)).get();


    /**
     * Stays null until a matching block is registered; if several match, the last registered wins.
     */
    private class_2338 craftingTable;

    public CrafterBuilding(class_1937 world, Settlement settlement, Job job, class_2338 pos, int rotation) {
        super("Crafter", world, settlement, job, pos, rotation);
    }

    public class_2338 getCraftingTable() {
        return craftingTable;
    }

    @Override
    public void registerBlock(class_2338 pos, class_2680 state) {
        // Calling super first keeps the chest list filled for this building too.
        super.registerBlock(pos, state);
        if (state.method_27852(class_2246.field_9980))
            craftingTable = pos;
    }

    @Override
    public class_2487 serialize() {
        class_2487 tag = super.serialize();
        // The key is omitted when no position is known, so a null value survives a save and load
        // unchanged.
        if (craftingTable != null)
            tag.method_10566("crafting", class_2512.method_10692(craftingTable));
        return tag;
    }

    @Override
    public void deserialize(class_2487 tag) {
        super.deserialize(tag);
        // Checking for the key avoids reading a missing compound into a bogus position.
        if (tag.method_10545("crafting"))
            craftingTable = class_2512.method_10691(tag.method_10562("crafting"));
    }

    @Override
    public String getSchematicPath() {
        return "crafter.nbt";
    }

    @Override
    public class_1703 createBuildingMenu(int i, class_1661 inventory, class_1657 player, int buildingStatus, class_5321<class_1937> worldKey, String workername, boolean canHaveWorkers) {
        return new AbstractBuildingContainer(i, buildingStatus, worldKey, tileEntityPos, workername, canHaveWorkers);
    }
}
