/*
 * Builds a 63-slot menu that pairs the player's inventory with a building's 27-slot store, and
 * moves stacks between the two on shift-click. Slots 0-26 are the player's main rows, 27-35 the
 * hotbar and 36-62 the building's store; method_7601 depends on that order. On the client a new
 * empty 27-slot inventory is used instead of the building's own.
 */
package com.galtara.minesettlements.menus;

import com.galtara.minesettlements.buildings.AbstractBuilding;
import com.galtara.minesettlements.initializers.ModContainers;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2540;

public class BuildingInventoryContainer extends class_1703
{
    public static BuildingInventoryContainer fromPacketBuffer(int windowsId, class_1661 invPlayer, class_2540 data)
    {
        // The buffer is ignored and building is null. This only works because the constructor's
        // client branch never reads building.
        return new BuildingInventoryContainer(windowsId, invPlayer, null);
    }

    public BuildingInventoryContainer(int containerId, class_1661 inv, AbstractBuilding building)
    {
        super(ModContainers.BUILDING_INVENTORY_CONTAINER, containerId);

        // When the level flag field_9236 is set, a fresh inventory is used. Otherwise the
        // building's inventory is read, so building must be non-null on that side.
        class_1263 inventory = inv.field_7546.field_6002.field_9236 ? new class_1277(3*9) : building.getInventory();

        int i;
        for (i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Player indices 9-35 skip the hotbar; x = 8 + 18*column and y = 85 + 18*row. For
                // example, row 1, column 2 is index 20 at (44, 103).
                this.method_7621(new class_1735(inv, j + i * 9 + 9, 8 + j * 18, 85 + i * 18));
            }
        }
        for (i = 0; i < 9; ++i) {
            this.method_7621(new class_1735(inv, i, 8 + i * 18, 143));
        }

        for(int l = 0; l < 3; ++l)
        {
            for(int k = 0; k < 9; ++k)
            {
                // The store's rows sit at y 18, 36 and 54, above the player rows. Slot k + l*9
                // maps one-to-one to store indices 0-26.
                this.method_7621(new class_1735(inventory, k + l * 9, 8 + k * 18, 18 + l * 18));
            }
        }
    }

    @Override
    public boolean method_7597(class_1657 playerIn)
    {
        return true;
    }

    @Override
    public class_1799 method_7601(class_1657 playerIn, int index)
    {
        class_1735 slot = this.field_7761.get(index);

        if (!slot.method_7681())
            return class_1799.field_8037;

        class_1799 itemstack = slot.method_7677();

        // Indices below 36 are player slots, so their stack is merged into 36-62; any other index
        // is merged back into 0-35. The end bound is exclusive.
        if(index < 9*4)
        {
            if (!this.method_7616(itemstack, 4*9, 7*9, false)) {
                return class_1799.field_8037;
            }
        }
        else if (!this.method_7616(itemstack, 0, 9*4, false))
        {
            return class_1799.field_8037;
        }

        // The merge shrinks itemstack in place, so a count of zero means everything moved and the
        // slot is emptied.
        if (itemstack.method_7947() == 0)
            slot.method_7673(class_1799.field_8037);

        slot.method_7667(playerIn, itemstack);
        // Returns a copy of the stack as it is left after the merge.
        return itemstack.method_7972();
    }
}
