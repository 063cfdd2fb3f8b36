/*
 * Builds a 63-slot menu that pairs the player's inventory with a civilian's 27-slot ModInventory,
 * and moves stacks between them on shift-click. Slot order is player main rows 0-26, hotbar 27-35
 * and civilian store 36-62, which method_7601 relies on. The server finds the store through
 * SettlementManager by settlement and civilian id.
 */
package com.galtara.minesettlements.menus;

import com.galtara.minesettlements.initializers.ModContainers;
import com.galtara.minesettlements.managers.SettlementManager;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2540;

public class CivilianInventoryContainer extends class_1703
{
    public static CivilianInventoryContainer fromBuffer(int windowsId, class_1661 invPlayer, class_2540 buffer)
    {
        // The -1 ids are never looked up, because the constructor takes the client branch in that
        // case.
        return new CivilianInventoryContainer(windowsId, invPlayer, -1, -1);
    }

    public CivilianInventoryContainer(int id, class_1661 inv, int civilianId, int settlementId)
    {
        super(ModContainers.CIVILIAN_INVENTORY_CONTAINER, id);

        // On the server, settlementId and civilianId must name an existing settlement and
        // civilian, since both lookups are chained without checks.
        ModInventory inventory = inv.field_7546.field_6002.field_9236 ? new ModInventory(3*9) : SettlementManager.getSettlement(inv.field_7546.field_6002, settlementId).getData(civilianId).getInventory();

        int i;
        for (i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Player indices 9-35, laid out with x = 8 + 18*column and y = 85 + 18*row. For
                // example, index 35 (row 2, column 8) lands at (152, 121).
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
                // The civilian's 27 slots map one-to-one to store indices 0-26, in rows at y 18,
                // 36 and 54.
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

        // Player slots (below 36) merge into the civilian range 36-62, and civilian slots merge
        // back into 0-35; end bounds are exclusive.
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

        // The merge reduced the stack in place; at zero the slot is cleared.
        if (itemstack.method_7947() == 0)
            slot.method_7673(class_1799.field_8037);

        slot.method_7667(playerIn, itemstack);
        return itemstack.method_7972();
    }
}
