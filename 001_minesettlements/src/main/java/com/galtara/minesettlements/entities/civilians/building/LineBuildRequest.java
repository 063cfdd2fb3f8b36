/*
 * Places one block state at each position of a list, front to back, and removes each position as
 * its block is placed. serialize saves the remaining list together with the first position as
 * bePos, the state and the builders' civilian ids. A reload therefore resumes with only the
 * positions still to do.
 */
package com.galtara.minesettlements.entities.civilians.building;

import com.galtara.minesettlements.entities.civilians.AI.BasicAI;
import com.galtara.minesettlements.managers.Settlement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2497;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_2520;
import net.minecraft.class_2680;

public class LineBuildRequest implements BuildRequest
{
    private class_2338 start;
    private final List<class_2338> posList;
    private final class_2680 state;
    private final Map<Integer, BasicAI<?>> brains = new HashMap<>();

    public LineBuildRequest (Settlement settlement, class_2487 tag)
    {
        // Type 10 reads compound tags; the stream's list is copied into an ArrayList because
        // executeStep removes from it.
        this(new ArrayList<>(tag.method_10554("posList", 10).stream().map(posTag -> class_2512.method_10691((class_2487) posTag))
                .toList()), class_2512.method_10681(tag.method_10562("state")));
        // The saved first position replaces the head of the remaining list, which differs once
        // some blocks are placed.
        start = class_2512.method_10691(tag.method_10562("bePos"));
        for (class_2520 civilians : tag.method_10554("civilians", 3))
        {
            BasicAI<?> ai = settlement.getData(((class_2497) (Object) civilians).method_10701()).getEntity().getAIBrain();
            brains.put(ai.getData().getCivilianId(), ai);
        }
        brains.values().forEach((brain) -> brain.setBuildRequest(this));
    }

    public LineBuildRequest (List<class_2338> list, class_2680 state)
    {
        // The list must be non-empty, since get(0) throws otherwise. It is stored without copying,
        // so executeStep consumes the caller's list.
        this.start = list.get(0);
        this.state = state;
        this.posList = list;
    }

    @Override
    public boolean executeStep (BasicAI<?> brain)
    {
        // An empty list places nothing; otherwise the call places one block and returns true only
        // while positions remain.
        if (posList.size() <= 0) return false;
        brain.placeBlock(state, posList.remove(0));
        return posList.size() > 0;
    }

    @Override
    public class_2487 serialize()
    {
        class_2487 tag = new class_2487();
        tag.method_10566("bePos", class_2512.method_10692(start));
        class_2499 posTag = new class_2499();
        posTag.addAll(posList.stream().map(class_2512::method_10692).toList());
        tag.method_10566("posList", posTag);
        class_2499 civilians = new class_2499();
        civilians.addAll(brains.keySet().stream().map(class_2497::method_23247).toList());
        tag.method_10566("civilians", civilians);
        tag.method_10566("state", class_2512.method_10686(state));
        return tag;
    }

    @Override
    public void finish () {}

    /**
     * There is nothing to rewind, so finish does nothing and isFinishing always reports true.
     */
    @Override
    public boolean isFinishing () { return true; }

    @Override
    public Map<Integer, BasicAI<?>> getBrains () { return brains; }

    @Override
    public class_2338 getBePos () { return start; }

    @Override
    public void addBuilder (BasicAI<?> brain)
    {
        brain.setBuildRequest(this);
        brains.put(brain.getData().getCivilianId(), brain);
    }
}
