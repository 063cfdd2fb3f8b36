/*
 * Fills a box with one block state, visiting one position per executeStep call in the same order
 * as DestroyAABBBuildRequest. A position that already holds the filler's block is left alone, and
 * other non-air blocks are replaced only when replaceExistingBlock is set. finish rewinds the
 * cursor and sets the finishing flag for a second sweep. serialize and the tag constructor carry
 * the cursor, flag, filler and replace mode across a reload.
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
import net.minecraft.class_2680;

public class FillRequest implements BuildRequest
{
    private boolean finishing;
    private final class_2680 fillerBlock;
    private final class_238 aabb;
    private final Map<Integer, BasicAI<?>> brain = new HashMap<>();
    /**
     * Next position to handle; starts at the box's minimum corner.
     */
    private int x, y, z;
    private final boolean replaceExistingBlock;

    public FillRequest (Settlement settlement, class_2487 tag)
    {
        // Rebuilds the filler state, bounds and replace mode first; the saved cursor and flag then
        // overwrite the starting values.
        this(class_2512.method_10691(tag.method_10562("areaStart")), class_2512.method_10691(tag.method_10562("areaEnd")),
                class_2512.method_10681(tag.method_10562("fillerBlock")), tag.method_10577("replace"));
        finishing = tag.method_10577("finishing");
        x = tag.method_10550("x");
        y = tag.method_10550("y");
        z = tag.method_10550("z");
        // Civilian ids stored as int tags are resolved through the settlement, and each brain is
        // linked back to this request.
        for (class_2520 civilians : tag.method_10554("civilians", 3))
        {
            BasicAI<?> ai = settlement.getData(((class_2497) (Object) civilians).method_10701()).getEntity().getAIBrain();
            brain.put(ai.getData().getCivilianId(), ai);
        }
        brain.values().forEach((brain) -> brain.setBuildRequest(this));
    }

    public FillRequest (class_2338 start, class_2338 end, class_2680 fillerBlock, boolean replaceExistingBlock)
    {
        this.aabb = new class_238(start, end);
        this.fillerBlock = fillerBlock;
        this.x = (int) aabb.field_1323;
        this.y = (int) aabb.field_1322;
        this.z = (int) aabb.field_1321;
        this.replaceExistingBlock = replaceExistingBlock;
    }

    @Override
    public boolean executeStep (BasicAI<?> brain)
    {
        class_2338 pos = new class_2338(x, y, z);
        // The check compares blocks, not full states, so a position holding the filler block in
        // another state is not placed again.
        if (!brain.level.method_8320(pos).method_27852(fillerBlock.method_26204()) && (brain.level.method_8320(pos).method_26215()
                || replaceExistingBlock)) brain.placeBlock(fillerBlock, pos);
        // Unlike the destroy sweep, the cursor moves exactly one position per call whether or not
        // a block was placed: with a 2 by 1 by 2 box, the fourth call returns false.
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
            z = (int) aabb.field_1321;
            x = (int) aabb.field_1323;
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
        tag.method_10566("fillerBlock", class_2512.method_10686(fillerBlock));
        tag.method_10569("x", x);
        tag.method_10569("y", y);
        tag.method_10569("z", z);
        tag.method_10556("finishing", finishing);
        tag.method_10582("type", "fill");
        tag.method_10556("replace", replaceExistingBlock);
        class_2499 civilians = new class_2499();
        civilians.addAll(brain.keySet().stream().map(class_2497::method_23247).toList());
        tag.method_10566("civilians", civilians);
        return tag;
    }

    @Override
    public void finish ()
    {
        // Resets to the minimum corner and marks finishing, so the following calls sweep the whole
        // box again.
        x = (int) aabb.field_1323;
        y = (int) aabb.field_1322;
        z = (int) aabb.field_1321;
        finishing = true;
    }

    @Override
    public boolean isFinishing () { return finishing; }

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
