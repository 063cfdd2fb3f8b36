/*
 * Builds a 63-slot menu that pairs the player's inventory with a 27-slot item handler, and a
 * quick-move shifts stacks between the two halves. Menu slots 0 to 26 are the player's main rows,
 * 27 to 35 the hotbar and 36 to 62 the handler, and the quick-move bounds depend on that order.
 */
package com.galtara.minesettlements.menus;

import com.galtara.minesettlements.buildings.AbstractBuilding;
import com.galtara.minesettlements.initializers.ModContainers;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class BuildingInventoryContainer extends AbstractContainerMenu {

    public static BuildingInventoryContainer fromPacketBuffer(int windowId, Inventory inv, FriendlyByteBuf buf) {
        // This passes a null building and never reads the buffer. The constructor must then take
        // the branch that creates its own handler, because the other branch calls getInventory on
        // the building.
        return new BuildingInventoryContainer(windowId, inv, null);
    }

    public BuildingInventoryContainer(int windowId, Inventory inv, AbstractBuilding building) {
        super(ModContainers.BUILDING_INVENTORY_CONTAINER.get(), windowId);

        IItemHandler inventory;

        // When the flag is set, an empty 27-slot ItemStackHandler stands in, sized to match the 27
        // SlotItemHandler slots added below.
        if (inv.f_35978_.f_19853_.f_46443_) {
            inventory = new ItemStackHandler(27);
        } else {
            inventory = building.getInventory();
        }

        for (int i = 0; i < 3; ++i) {

            for (int j = 0; j < 9; ++j) {
                // Row i, column j maps to inventory index j + i * 9 + 9, which skips the nine
                // hotbar indexes. For example, i = 0, j = 0 gives index 9 at x 8, y 85, and each
                // step moves 18 pixels.
                this.m_38897_(new Slot(inv, j + i * 9 + 9, 8 + j * 18, 85 + i * 18));
            }
        }

        for (int k = 0; k < 9; ++k) {
            this.m_38897_(new Slot(inv, k, 8 + k * 18, 143));
        }

        for (int j = 0; j < 3; ++j) {

            for (int k = 0; k < 9; ++k) {
                // Handler index k + j * 9 runs from 0 to 26, and the last slot (j = 2, k = 8) sits
                // at x 152, y 54.
                this.m_38897_(new SlotItemHandler(inventory, k + j * 9, 8 + k * 18, 18 + j * 18));
            }
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // index is a position in the menu's slot list, not an inventory index. Every failed path
        // returns ItemStack.f_41583_, whether the slot is empty or m_38903_ reports that nothing
        // moved.
        Slot slot = this.f_38839_.get(index);

        if (!slot.m_6657_())
            return ItemStack.f_41583_;

        ItemStack stack = slot.m_7993_();

        //Player inventory and hotbar
        if (index < 36) {
            //going from player to building inventory
            if (!this.m_38903_(stack, 36, 63, false))
                return ItemStack.f_41583_;

            //going from building inventory to player
        } else if (!this.m_38903_(stack, 0, 36, false))
            return ItemStack.f_41583_;

        // When m_41613_ reads zero after the move, the slot is set to ItemStack.f_41583_ instead
        // of keeping the drained stack.
        if (stack.m_41613_() == 0) {
            slot.m_5852_(ItemStack.f_41583_);
        }

        slot.m_142406_(player, stack);

        return stack.m_41777_();
    }

    @Override
    public boolean m_6875_(Player p_38874_) {
        return true;
    }
}
