/*
 * Declares the server-side item store, saved through INBTSerializable and turned into ClientItem
 * lists for the client. Every default overload ends in an abstract method: addItem(item) and
 * addItem(stack) call addItem(item, count), addItems calls addItem(stack) once per element, and
 * removeItem(item) calls removeItem(item, 1). Any per-call work an implementation does, such as
 * scheduling a sync, therefore repeats for each list element.
 */
package com.galtara.minesettlements.settlement.managers.resourcemanager.server;

import com.galtara.minesettlements.settlement.managers.resourcemanager.client.ClientItem;
import com.galtara.minesettlements.utils.INBTSerializable;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

public interface IServerResourceManager extends INBTSerializable {
    void setItemCount(class_1792 item, int count);
    void addItem(class_1792 item, int count);
    default void addItem(class_1792 item) {
        addItem(item, 1);
    }
    default void addItem(class_1799 stack) {
        addItem(stack.method_7909(), stack.method_7947());
    }
    default void addItems(List<class_1799> stacks) {
        stacks.forEach(this::addItem);
    }
    void removeItem(class_1792 item, int count);
    default void removeItem(class_1792 item) {
        removeItem(item, 1);
    }
    ServerItem getItem(class_1792 item);
    boolean hasItem(class_1792 item);
    IServerResourceManager copy();
    void setItems(Map<class_1792, ServerItem> items);

    List<ClientItem> toClientItems();

    class_1792 getFirstWith(List<class_1792> items);
}
