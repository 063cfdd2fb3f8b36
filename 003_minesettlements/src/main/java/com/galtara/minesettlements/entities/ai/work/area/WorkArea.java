/*
 * Provides the shared base for work areas: center, civilian ids, display items, a capacity that
 * defaults to 3, and the banner block entity. createBlockEntity places the work area block at the
 * center and schedules setting its type, while loadData fetches that block entity from the world.
 * The buffer form writes the registered name and then the center, and the NBT form stores an id
 * and the center. fromBytes and deserialize both restore only the center.
 */
package com.galtara.minesettlements.entities.ai.work.area;

import com.galtara.minesettlements.blocks.WorkArea.WorkAreaBanner;
import com.galtara.minesettlements.events.EventHandler;
import com.galtara.minesettlements.events.Schedule;
import com.galtara.minesettlements.initializers.ModBlocks;
import com.galtara.minesettlements.initializers.WorkAreas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_2540;

public abstract class WorkArea<T extends WorkArea<T>> implements IWorkArea<T> {
    private final Map<ProductionItem, Integer> displayItems = new HashMap<>();
    private final List<UUID> civilians = new ArrayList<>();
    private class_2338 center;
    private WorkAreaBanner blockEntity;
    private int maxCiviliansCount = 3;

    /**
     * The center stays null until fromBytes or deserialize sets it.
     */
    public WorkArea() {
        this.center = null;
        this.blockEntity = null;
    }

    public WorkArea(class_2338 center) {
        this.center = center;
    }

    /**
     * ProductionItem keeps Object.equals, so only the same instance replaces an existing count.
     */
    protected void addDisplayItem(ProductionItem item, Integer count) {
        displayItems.put(item, count);
    }

    @Override
    public int getMaxCivilians() {
        return maxCiviliansCount;
    }

    @Override
    public void setMaxCivilians(int max) {
        maxCiviliansCount = max;
    }

    @Override
    public Map<ProductionItem, Integer> getDisplayItems() {
        return displayItems;
    }

    @Override
    public List<UUID> getCivilians() {
        return civilians;
    }

    @Override
    public class_2338 getCenter() {
        return center;
    }

    @Override
    public void toBytes(class_2540 buf) {
        // Order: registered name first, then the center.
        IWorkArea.super.toBytes(buf);
        buf.method_10807(center);
    }

    @Override
    public void createBlockEntity(class_1937 world) {
        world.method_8501(center, ModBlocks.workAreaBlock.method_9564());
        // the block entity only exists after the block is placed, so set its type in a scheduled callback
        EventHandler.schedules.add(new Schedule(
                () -> ((WorkAreaBanner) world.method_8321(center)).setWorkAreaType(getWorkAreaType()),
                0
        ));
    }

    @Override
    public void loadData(class_1937 world) {
        // Fetches the block entity placed at the center by createBlockEntity and casts it to
        // WorkAreaBanner.
        this.blockEntity = (WorkAreaBanner) world.method_8321(center);
    }

    @Override
    public T fromBytes(class_2540 buf) {
        center = buf.method_10811();
        // The unchecked cast holds when a subclass names itself as T, as CutDownTreesWorkArea
        // does.
        return (T) this;
    }

    @Override
    public class_2487 serialize() {
        class_2487 compound = new class_2487();
        // deserialize reads only "center"; "id" is written for whatever chooses the class.
        compound.method_10582("id", WorkAreas.getWorkAreaName(getClass()));
        compound.method_10566("center", class_2512.method_10692(center));
        return compound;
    }

    @Override
    public void deserialize(class_2487 compound) {
        center = class_2512.method_10691(compound.method_10562("center"));
    }
}
