/*
 * Keeps the client's item counts in a map with one ClientItem per class_1792 key. Callers fill it
 * with set or setStacks and read it through getAllStacks, hasItem and getItem. copy takes a
 * snapshot whose entries change independently of this one.
 */
package com.galtara.minesettlements.settlement.managers.resourcemanager.client;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class ClientResourceManager implements IClientResourceManager{
    private Map<class_1792, ClientItem> stacks = new HashMap<>();
    @Override
    public List<class_1799> getAllStacks() {
        // Entries with a zero or negative count stay in the map but are left out here; each
        // remaining entry becomes a new class_1799 built from its item and count.
        return stacks.values().stream().filter(clientItem -> clientItem.getCount() > 0).map(clientItem -> new class_1799(clientItem.getItem(), clientItem.getCount())).toList();
    }

    @Override
    public boolean hasItem(class_1792 item) {
        return stacks.containsKey(item) && stacks.get(item).getCount() > 0;
    }

    @Override
    public ClientItem getItem(class_1792 item) {
        return stacks.get(item);
    }

    @Override
    public void set(class_1792 item, ClientItem clientItem) {
        stacks.put(item, clientItem);
    }

    @Override
    public void setStacks(Map<class_1792, ClientItem> stacks) {
        this.stacks = stacks;
    }

    @Override
    public IClientResourceManager copy() {
        IClientResourceManager resourceManager = new ClientResourceManager();
        Map<class_1792, ClientItem> map = new HashMap<>();
        // Each ClientItem is rebuilt rather than reused, so grow or shrink on the copy leaves this
        // manager's counts untouched.
        stacks.forEach((item, clientItem) -> map.put(item, new ClientItem(item, clientItem.getCount())));
        resourceManager.setStacks(map);
        return resourceManager;
    }

    @Override
    public void reset() {
        stacks.clear();
    }
}
