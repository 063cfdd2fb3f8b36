/*
 * Pairs a class_1792 with a server-side count and converts it to a ClientItem for the client or to
 * a class_2487 for saving. serialize writes the id string that class_2378.field_11142 gives for
 * the item under "id" and the count under "count". The compound constructor reads "id" back to
 * find the item and then lets deserialize read only the count.
 */
package com.galtara.minesettlements.settlement.managers.resourcemanager.server;

import com.galtara.minesettlements.settlement.managers.resourcemanager.client.ClientItem;
import com.galtara.minesettlements.utils.INBTSerializable;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2960;

@SuppressWarnings("ClassCanBeRecord")
public class ServerItem implements INBTSerializable {
    private final class_1792 item;
    private int count;

    /**
     * The item has to be resolved here because the field is final, and deserialize can only reset
     * the count.
     */
    public ServerItem(class_2487 compound) {
        this.item = class_2378.field_11142.method_10223(new class_2960(compound.method_10558("id")));
        deserialize(compound);
    }

    public ServerItem(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public ServerItem(class_1792 item) {
        this.item = item;
        this.count = 0;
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

    public void setCount(int count) {
        this.count = count;
    }

    public ClientItem toClient() {
        return new ClientItem(item, count);
    }

    @Override
    public class_2487 serialize() {
        class_2487 compound = new class_2487();
        compound.method_10582("id", class_2378.field_11142.method_10221(item).toString());
        compound.method_10569("count", count);
        return compound;
    }

    @Override
    public void deserialize(class_2487 compound) {
        this.count = compound.method_10550("count");
    }
}
