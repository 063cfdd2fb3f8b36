/*
 * Builds a one-slot menu that displays a single item stack players cannot change. The constructor
 * registers the menu under the CRAFT_MENU type, keeps the stack in a field for getStack, and
 * places it in a fresh one-slot inventory only on the server side. The client's slot stays empty.
 */
package com.galtara.minesettlements.menus;

import com.galtara.minesettlements.initializers.ModContainers;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

public class CraftMenu extends class_1703 {
    /**
     * Set on both sides, so getStack returns the item even on the client, where the slot holds the
     * empty stack.
     */
    private final class_1799 stack;

    public CraftMenu(int syncId, class_1799 stack, class_1657 player) {
        super(ModContainers.CRAFT_MENU, syncId);

        // Sized for one slot, matching index 0, the only index used below.
        class_1263 inventory = new class_1277(1);
        this.stack = stack;

        // Only the server side shows the real item in the slot
        if (!player.field_6002.field_9236)
            inventory.method_5447(0, stack);
        else
            inventory.method_5447(0, class_1799.field_8037);

        // Registers the only slot at index 0, positioned at 77, 11. Because it is a LockedSlot,
        // its checks refuse every player and stack.
        method_7621(new LockedSlot(inventory, 0, 77, 11));
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        return null;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }

    public class_1799 getStack() {
        return stack;
    }

    /**
     * Each of the three overridden checks returns false for any player or stack, so the slot stays
     * locked whatever is offered.
     */
    public static class LockedSlot extends class_1735 {
        public LockedSlot(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean method_7674(class_1657 playerEntity) {
            return false;
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            return false;
        }

        @Override
        public boolean method_32754(class_1657 player) {
            return false;
        }
    }
}
