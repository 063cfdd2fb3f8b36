/*
 * Holds a class_1792 key with a mutable client-side count; shrinking by more than the count leaves
 * it negative, and ClientResourceManager then reports the entry as absent.
 */
package com.galtara.minesettlements.settlement.managers.resourcemanager.client;

import net.minecraft.class_1792;

public class ClientItem {
    private final class_1792 item;
    private int count;

    public ClientItem(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public void grow(int i) {
        count += i;
    }

    public void shrink(int i) {
        count -= i;
    }
}
