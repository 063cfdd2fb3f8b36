/*
 * Clears a box of the world one block per step. A cursor walks every position of the box, and
 * executeStep skips air and breaks the first non-air block it reaches before advancing. finish
 * rewinds the cursor to the minimum corner and sets the finishing flag, which lets a caller run a
 * second sweep. serialize saves the cursor and flag, and the tag constructor restores them.
 */
package com.galtara.minesettlements.entities.civilians.building;

import com.galtara.minesettlements.entities.civilians.AI.BasicAI;
import com.galtara.minesettlements.managers.Settlement;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2497;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_2520;

public class DestroyAABBBuildRequest implements BuildRequest
{
    private boolean finising;
    private final class_238 aabb;
    private final Map<Integer, BasicAI<?>> brain = new HashMap<>();
    /**
     * Cursor over the box, starting at its minimum corner and moved forward by add.
     */
    private int x, y, z;

    public DestroyAABBBuildRequest (Settlement settlement, class_2487 tag)
    {
        // Rebuilds the box from the saved corners, then overwrites the starting cursor and the
        // finishing flag so a reload resumes mid-sweep.
        this(class_2512.method_10691(tag.method_10562("areaStart")), class_2512.method_10691(tag.method_10562("areaEnd")));
        x = tag.method_10550("x");
        y = tag.method_10550("y");
        z = tag.method_10550("z");
        finising = tag.method_10577("finishing");
        for (class_2520 civilians : tag.method_10554("civilians", 3))
        {
            BasicAI<?> ai = settlement.getData(((class_2497) (Object) civilians).method_10701()).getEntity().getAIBrain();
            brain.put(ai.getData().getCivilianId(), ai);
        }
        brain.values().forEach((brain) -> brain.setBuildRequest(this));
    }

    public DestroyAABBBuildRequest (class_2338 start, class_2338 end)
    {
        aabb = new class_238(start, end);
        x = (int) aabb.field_1323;
        y = (int) aabb.field_1322;
        z = (int) aabb.field_1321;
    }

    @Override
    public boolean executeStep (BasicAI<?> brain)
    {
        class_2338 pos = new class_2338(x, y, z);
        while (brain.level.method_8320(pos).method_26215() && add()) pos = new class_2338(x, y, z);
        if (!brain.level.method_8320(pos).method_26215()) brain.breakBlock(pos);
        return add();
    }

    public boolean add ()
    {
        // Bounds are inclusive and x changes fastest, then z, then y, so each layer is done before
        // moving up: box (0,0,0)-(1,0,1) visits (0,0,0), (1,0,0), (0,0,1), (1,0,1) and then
        // returns false.
        if (x != aabb.field_1320)
        {
            x++;
            return true;
        }
        if (z != aabb.field_1324)
        {
            z++;
            x = (int) aabb.field_1323;
            return true;
        }
        if (y != aabb.field_1325)
        {
            y++;
            x = (int) aabb.field_1323;
            z = (int) aabb.field_1321;
            return true;
        }
        return false;
    }

    @Override
    public class_2487 serialize()
    {
        class_2487 tag = new class_2487();
        tag.method_10566("areaStart", class_2512.method_10692(new class_2338(aabb.field_1323, aabb.field_1322, aabb.field_1321)));
        tag.method_10566("areaEnd", class_2512.method_10692(new class_2338(aabb.field_1320, aabb.field_1325, aabb.field_1324)));
        tag.method_10569("x", x);
        tag.method_10569("y", y);
        tag.method_10569("z", z);
        tag.method_10556("finishing", finising);
        tag.method_10582("type", "destroy");
        class_2499 civilians = new class_2499();
        civilians.addAll(brain.keySet().stream().map(class_2497::method_23247).toList());
        tag.method_10566("civilians", civilians);
        return tag;
    }

    @Override
    public void finish ()
    {
        // Rewinds to the minimum corner and marks finishing, so the following calls sweep the
        // whole box again.
        x = (int) aabb.field_1323;
        y = (int) aabb.field_1322;
        z = (int) aabb.field_1321;
        finising = true;
    }

    @Override
    public boolean isFinishing () { return finising; }

    @Override
    public Map<Integer, BasicAI<?>> getBrains () { return brain; }

    @Override
    public class_2338 getBePos () { return new class_2338(aabb.field_1323, aabb.field_1322, aabb.field_1321); }

    @Override
    public void addBuilder (BasicAI<?> brain)
    {
        brain.setBuildRequest(this);
        this.brain.put(brain.getData().getCivilianId(), brain);
    }
}
