/*
 * Shows a container as a 5-by-9 grid holding one scrollable window of the stacks in field_2897,
 * and it refuses every item move. The constructor empties the inherited lists, adds 45
 * InventorySlots over the container and fills them with method_2473(0.0F). Code that edits
 * field_2897 later must call method_2473 again to refresh the grid. method_34254 reacts to a
 * picked stack: it can pass a block item's state to the selection manager, or send a CraftTask for
 * a stack tagged toBeCrafted.
 */
package com.galtara.minesettlements.menus;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.entities.ai.tasks.crafting.CraftTask;
import com.galtara.minesettlements.packet.civilians.CreateTaskPacket;
import com.galtara.minesettlements.packet.networking.ClientNetworking;
import com.galtara.minesettlements.settlement.managers.crafting.CraftingRecipe;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_481;

public class InventoryMenu extends class_481.class_483 {
    /**
     * Static, so every instance shares it; method_34254 clears it on the first pick where
     * method_7960 is false, and CreativeInventoryScreenMixin's removed hook also clears it.
     */
    public static boolean isSelectingBlock = false;
    private final class_1263 inventory;
    private final class_1703 menu;

    public boolean method_7597(class_1657 player) {
        return true;
    }

    public InventoryMenu(class_1657 player, class_1263 container) {
        super(player);
        // Both inherited lists are emptied, so the 45 slots added below are the only slots and the
        // stack list starts empty.
        this.field_7761.clear();
        this.field_2897.clear();
        this.inventory = container;
        container.method_5448();
        this.menu = player.field_7498;

        for(int row = 0; row < 5; ++row) {
            for(int column = 0; column < 9; ++column) {
                // The slot index is row * 9 + column; for example row 2, column 3 gives index 21,
                // drawn at x 63, y 54.
                this.method_7621(new InventoryMenu.InventorySlot(container, row * 9 + column, 9 + column * 18, 18 + row * 18));
            }
        }

        this.method_2473(0.0F);
    }

    /**
     * Updates the list of items displayed in the inventory according to the specified scroll
     * position.
     *
     * @param scrollPosition The current position of the scrollbar, between {@code 0} and {@code 1}.
     */
    public void method_2473(float scrollPosition)
    {
        if (this.field_2897 == null || this.inventory == null) return;

        // Counts the rows hidden below the five shown. For example, 50 stacks round up to 6 rows,
        // which leaves 1 hidden; with 45 or fewer stacks this is zero or negative, and j is then
        // clamped to 0.
        int i = (this.field_2897.size() + 9 - 1) / 9 - 5;
        // Scales the scroll fraction to a row offset, rounded to the nearest row; for example, 0.6
        // with 1 hidden row gives 1.1, which becomes 1.
        int j = (int) (scrollPosition * (float) i + 0.5D);
        if (j < 0) j = 0;

        for (int k = 0; k < 5; ++k)
        {
            for (int l = 0; l < 9; ++l)
            {
                int i1 = l + (k + j) * 9;

                // Slots past the end of the list get field_8037, which blanks whatever a longer
                // earlier list left in them.
                if (i1 >= 0 && i1 < this.field_2897.size()) this.inventory.method_5447(l + k * 9, this.field_2897.get(i1));
                else this.inventory.method_5447(l + k * 9, class_1799.field_8037);
            }
        }
    }

    public boolean method_2474()
    {
        return this.field_2897.size() > 5 * 9;
    }

    public class_1799 method_7601(class_1657 playerEntity, int i)
    {
        return class_1799.field_8037;
    }

    public boolean method_7613(class_1799 itemStack, class_1735 slot)
    {
        return false;
    }

    public boolean method_7615(class_1735 slot)
    {
        return false;
    }

    public class_1799 method_34255() {
        return class_1799.field_8037;
    }

    public void method_34254(class_1799 itemStack) {
        // The flag is cleared before the type check, so a pick that is not a class_1747 still ends
        // block selection. The early return in that case also skips the craft branch below.
        if (InventoryMenu.isSelectingBlock && !itemStack.method_7960()) {
            InventoryMenu.isSelectingBlock = false;
            class_310.method_1551().method_1507(null);

            class_1792 item = itemStack.method_7909();
            if (!(item instanceof class_1747)) {
                return;
            }

            class_1747 blockItem = (class_1747) item;
            IClientManager.getInstance().getSelectionManager().setBuildingBlock(blockItem.method_7711().method_9564());
        }
        // This is not an else, so a block item that also carries toBeCrafted runs both branches.
        if (itemStack.method_7985() && itemStack.method_7969().method_10545("toBeCrafted")) {
            class_310 instance = class_310.method_1551();
            CraftingRecipe recipe = IClientManager.getInstance().getClientSettlement()
                    .getClientCraftingManager()
                    .getCraftableRecipe(itemStack.method_7909());
            ClientNetworking.send(new CreateTaskPacket(new CraftTask(instance.field_1687, recipe)));
            instance.method_1507(null);
        }
    }

    class InventorySlot extends class_1735 {
        public InventorySlot(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        public int method_7675()
        {
            return Integer.MAX_VALUE;
        }

        /**
         * Both limits report Integer.MAX_VALUE whatever the stack, so no slot limit caps what the
         * grid shows.
         */
        public int method_7676(class_1799 stack)
        {
            return Integer.MAX_VALUE;
        }
    }
}
