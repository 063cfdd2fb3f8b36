/*
 * Declares the client-side store of item counts implemented by ClientResourceManager, where copy
 * returns independent entries and reset empties the map.
 */
package com.galtara.minesettlements.settlement.managers.resourcemanager.client;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

public interface IClientResourceManager {
    List<class_1799> getAllStacks();

    boolean hasItem(class_1792 item);

    ClientItem getItem(class_1792 item);

    void set(class_1792 item, ClientItem clientItem);

    void setStacks(Map<class_1792, ClientItem> stacks);

    IClientResourceManager copy();

    void reset();
}
