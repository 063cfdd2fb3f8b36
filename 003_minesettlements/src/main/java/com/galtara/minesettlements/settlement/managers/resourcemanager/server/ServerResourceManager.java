/*
 * Keeps the settlement's item counts on the server, with one ServerItem per class_1792. After each
 * change it asks the settlement to schedule an ITEMS sync, for which SyncScheduleManager sends
 * toClientItems. The map is saved and loaded as a list of per-item compounds under "items".
 */
package com.galtara.minesettlements.settlement.managers.resourcemanager.server;

import com.galtara.minesettlements.settlement.SyncScheduleTypes;
import com.galtara.minesettlements.settlement.managers.Manager;
import com.galtara.minesettlements.settlement.managers.resourcemanager.client.ClientItem;
import com.galtara.minesettlements.settlement.sever.Settlement;
import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_2487;
import net.minecraft.class_2499;

public class ServerResourceManager extends Manager implements IServerResourceManager{
    private Map<class_1792, ServerItem> items = new HashMap<>();

    public ServerResourceManager(Settlement settlement) {
        super(settlement);
    }

    @Override
    public void setItemCount(class_1792 item, int count) {
        // getItem creates a zero-count entry first when needed, so setting, adding or removing an
        // unseen item never meets null; adding 5 to an unseen item stores 5.
        getItem(item).setCount(count);
        settlement.scheduleSync(SyncScheduleTypes.ITEMS);
    }

    @Override
    public void addItem(class_1792 item, int count) {
        getItem(item).grow(count);
        settlement.scheduleSync(SyncScheduleTypes.ITEMS);
    }

    @Override
    public void removeItem(class_1792 item, int count)  {
        getItem(item).shrink(count);
        settlement.scheduleSync(SyncScheduleTypes.ITEMS);
    }

    @Override
    public ServerItem getItem(class_1792 item) {
        // Even a plain lookup inserts a zero-count entry, which then shows up in toClientItems and
        // serialize; hasItem checks the map directly to avoid this.
        return items.computeIfAbsent(item, ServerItem::new);
    }

    @Override
    public boolean hasItem(class_1792 item) {
        return items.containsKey(item) && items.get(item).getCount() > 0;
    }

    @Override
    public IServerResourceManager copy() {
        IServerResourceManager resourceManager = new ServerResourceManager(settlement);
        // Maps.asMap returns a view whose values are computed on read; copying it into a new
        // HashMap builds the fresh ServerItems at once. The copy's counts therefore change
        // independently, while its syncs still go to the same settlement.
        resourceManager.setItems(new HashMap<>(Maps.asMap(items.keySet(), item -> new ServerItem(item, items.get(item).getCount()))));
        return resourceManager;
    }

    @Override
    public void setItems(Map<class_1792, ServerItem> map) {
        this.items = map;
    }

    @Override
    public List<ClientItem> toClientItems() {
        // Unlike ClientResourceManager.getAllStacks, this keeps entries whose count is zero or
        // less.
        return items.values().stream().map(ServerItem::toClient).toList();
    }

    @Override
    public class_1792 getFirstWith(List<class_1792> items) {
        // HashMap order decides which match is first, not the order of the given list; only items
        // with a count above zero match.
        return this.items.values().stream().filter(serverItem -> serverItem.getCount() > 0 && items.contains(serverItem.getItem())).findFirst().map(ServerItem::getItem).orElse(null);
    }

    @Override
    public class_2487 serialize() {
        class_2487 compound = new class_2487();
        class_2499 list = new class_2499();
        list.addAll(items.values().stream().map(ServerItem::serialize).toList());
        compound.method_10566("items", list);
        return compound;
    }

    @Override
    public void deserialize(class_2487 compound) {
        // 10 is the compound tag type
        class_2499 list = compound.method_10554("items", 10);
        // Loaded entries replace those with the same item, and items already in the map but
        // missing from the list are kept.
        list.forEach(nbtElement -> {
            ServerItem serverItem = new ServerItem((class_2487) nbtElement);
            items.put(serverItem.getItem(), serverItem);
        });
    }
}
