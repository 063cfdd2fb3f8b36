/*
 * Gives Baritone an inventory view for a civilian. Nothing is stored, so the NBT hooks are empty.
 */
package com.galtara.minesettlements.components;

import baritone.api.ISimpleInventory;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2371;
import net.minecraft.class_2487;

public class BaritoneInventory implements ISimpleInventory {
    public class_2371<class_1799> getStacks() {
        // Builds a new list from 9 and a class_1802.field_8831 stack on every call, so changes
        // made to a returned list are not kept.
        return class_2371.method_10213(9, new class_1799(class_1802.field_8831));
    }

    public void readFromNbt(class_2487 tag) {
    }

    public void writeToNbt(class_2487 tag) {
    }
}
