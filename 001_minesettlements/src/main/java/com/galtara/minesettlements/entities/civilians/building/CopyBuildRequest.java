/*
 * Copies a stored structure into the world at a rotated position, one action per executeStep call,
 * in up to three phases. The first phase clears the target box with a DestroyAABBBuildRequest,
 * which is skipped for upgrades. The second fills any drop in the ground under the footprint with
 * a FillRequest. The last places the StructureReader's blocks one at a time. Each sub-request is
 * held in a field and set to null once done, so which fields are non-null marks the current phase.
 * serialize saves both sub-requests so the tag constructor resumes in the same phase.
 */
package com.galtara.minesettlements.entities.civilians.building;

import com.galtara.minesettlements.entities.civilians.AI.BasicAI;
import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.utils.BlockPosUtil;
import com.galtara.minesettlements.utils.Tuple;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_2487;
import net.minecraft.class_2497;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_2520;
import net.minecraft.class_2680;

public class CopyBuildRequest implements BuildRequest
{
    private boolean finishing;
    /**
     * Origin for placed blocks: bePos plus the structure's building position rotated by its
     * rotation; every structure offset is rotated about this point.
     */
    private final class_2338 corner;
    private final class_2338 bePos;
    private final class_1937 level;
    private final Settlement settlement;
    private final int rotation;
    private class_2680 lastState;
    private final Map<Integer, BasicAI<?>> brain;
    private DestroyAABBBuildRequest destroyAABBBuildRequest;
    private FillRequest fillRequest;
    private final StructureReader structure;
    private final StructureReader second;

    public CopyBuildRequest (class_1937 _level, class_2487 tag)
    {
        // Delegates to the private constructor, which recomputes the ground gap. The destroy phase
        // is rebuilt only when the tag has a "destroy" entry, and a saved "fill" entry then
        // replaces the computed FillRequest.
        this(_level, new StructureReader(tag.method_10562("structure")), class_2512.method_10691(tag.method_10562("bePos")),
                tag.method_10545("destroy") ? new DestroyAABBBuildRequest(SettlementManager
                        .getSettlementByChunk(_level.method_8500(class_2512.method_10691(tag.method_10562("bePos")))),
                        tag.method_10562("destroy")) : null);
        finishing = tag.method_10577("finishing");
        if (tag.method_10545("fill")) fillRequest = new FillRequest(settlement, tag.method_10562("fill"));
        // List type 3 selects int tags; each is a civilian id resolved through the settlement to
        // that civilian's brain, which is then linked back to this request.
        for (class_2520 civilians : tag.method_10554("civilians", 3))
        {
            BasicAI<?> ai = settlement.getData(((class_2497) (Object) civilians).method_10701()).getEntity().getAIBrain();
            brain.put(ai.getData().getCivilianId(), ai);
        }
        brain.values().forEach((ai) -> ai.setBuildRequest(this));
    }

    private CopyBuildRequest (class_1937 _level, StructureReader structure, class_2338 bePos, DestroyAABBBuildRequest destroyRQ)
    {
        corner = bePos.method_10081(BlockPosUtil.getBuildingPosRotated(structure.getRotation(),
                structure.getBuildingPos()));
        level = _level;
        this.bePos = bePos;
        this.brain = new HashMap<>();
        this.rotation = structure.getRotation();
        this.structure = structure;
        settlement = SettlementManager.getSettlementByChunk(_level.method_8500(corner));
        second = structure.copy();
        destroyAABBBuildRequest = destroyRQ;
        // Find how far the ground drops below the structure and fill the gap with dirt
        class_2338 start = corner.method_10074();
        int y = start.method_10264();
        // Example: with corner at y 64, start is at y 63; if y 62 and 61 are air and y 60 is
        // solid, the loop stops with y 61. The world's bottom limits the descent.
        while (start.method_10264() > _level.method_31607() && _level.method_8320(start.method_10074()).method_26215())
        {
            start = start.method_10074();
            y--;
        }
        // A second probe under the opposite horizontal corner starts at the depth already found
        // and keeps lowering the same y, so only these two columns decide the fill depth.
        class_2338 end = new class_2338(corner.method_10263() + structure.getSizeX(), y, corner.method_10260() + structure.getSizeZ());
        while (end.method_10264() > _level.method_31607() && _level.method_8320(end.method_10074()).method_26215())
        {
            end = end.method_10074();
            y--;
        }
        // If neither probe moved, y still equals the row under corner and there is no fill phase;
        // otherwise dirt fills the footprint from y up to that row.
        if (y != corner.method_10074().method_10264())
            fillRequest = new FillRequest(new class_2338(corner.method_10263() + structure.getSizeX(), y,
                    corner.method_10260() + structure.getSizeZ()), corner.method_10074(), class_2246.field_10566.method_9564(), false);
    }

    public CopyBuildRequest (class_1937 _level, class_2338 bePos, StructureReader structure, boolean upgrade)
    {
        // An upgrade skips clearing. Otherwise the box runs from bePos minus the building position
        // to that point plus the size: bePos (100,64,100), building position (2,1,3) and size
        // (5,4,6) give (98,63,97) to (103,67,103).
        this(_level, structure, bePos, upgrade ? null : new DestroyAABBBuildRequest(
                bePos.method_10081(structure.getBuildingPos().method_35830(-1)),
                bePos.method_10081(structure.getBuildingPos().method_35830(-1))
                        .method_10069(structure.getSizeX(), structure.getSizeY(), structure.getSizeZ())));
    }

    @Override
    public boolean executeStep(BasicAI<?> brain)
    {
        // Each sub-phase takes two passes. The first false from a sub-request calls its finish,
        // which rewinds it and sets its finishing flag; the second false drops it. Every call in
        // these phases returns true, so the caller keeps stepping.
        if (destroyAABBBuildRequest != null)
        {
            if (!destroyAABBBuildRequest.executeStep(brain))
            {
                if (destroyAABBBuildRequest.isFinishing())
                {
                    destroyAABBBuildRequest = null;
                    return true;
                }
                else destroyAABBBuildRequest.finish();
            }
            return true;
        }
        if (fillRequest != null)
        {
            if (!fillRequest.executeStep(brain))
            {
                if (fillRequest.isFinishing())
                {
                    fillRequest = null;
                    // Once the fill is dropped, every builder's extra blocks are cleared before
                    // structure placement starts.
                    this.brain.values().forEach(BasicAI::clearExtraBlocks);
                    return true;
                }
                else fillRequest.finish();
            }
            return true;
        }
        if (!structure.hasNext()) return false;
        Tuple<Integer, class_2382> tuple = structure.next();
        class_2338 pos = BlockPosUtil.rotateBlockPos(rotation, corner, tuple.getB());
        class_2680 state = structure.getState(tuple.getA());
        // Skips entries whose target is air where the world is already air, so one call ends in at
        // most one break or one placement.
        while (state.method_26215() && brain.level.method_8320(pos).method_26215() && structure.hasNext())
        {
            tuple = structure.next();
            pos = BlockPosUtil.rotateBlockPos(rotation, corner, tuple.getB());
            state = structure.getState(tuple.getA());
        }
        // When the target is air but the world holds a block, that block is broken instead of
        // placing anything.
        if (state.method_26215() && !brain.level.method_8320(pos).method_26215())
        {
            brain.breakBlock(pos);
            return true;
        }
        brain.placeBlock(state, pos);
        // The placement is recorded on the settlement's building only when bePos is a building
        // there; the return value is false after the last entry.
        if (settlement.isBuilding(bePos))
            settlement.getBuilding(bePos).registerBlock(pos, state);
        return structure.hasNext();
    }

    public int getRotation ()
    {
        return rotation;
    }

    @Override
    public class_2338 getBePos () { return bePos; }

    @Override
    public Map<Integer, BasicAI<?>> getBrains () { return brain; }

    @Override
    public class_2487 serialize()
    {
        class_2487 tag = new class_2487();
        tag.method_10566("bePos", class_2512.method_10692(bePos));
        tag.method_10566("structure", structure.serialize());
        tag.method_10582("type", "copy");
        tag.method_10556("finishing", finishing);
        if (destroyAABBBuildRequest != null) tag.method_10566("destroy", destroyAABBBuildRequest.serialize());
        if (fillRequest != null) tag.method_10566("fill", fillRequest.serialize());
        class_2499 civilians = new class_2499();
        civilians.addAll(brain.keySet().stream().map(class_2497::method_23247).toList());
        tag.method_10566("civilians", civilians);
        return tag;
    }

    public class_1799 getNeededItem (class_1792 item) { return structure.getNeededItem(item); }

    @Override
    public void addBuilder(BasicAI<?> brain)
    {
        brain.setBuildRequest(this);
        this.brain.put(brain.getData().getCivilianId(), brain);
    }

    @Override
    public void finish() {}

    /**
     * finish does nothing and isFinishing always reports true, so under the two-pass pattern in
     * executeStep a parent would drop this request at its first false.
     */
    @Override
    public boolean isFinishing() { return true; }

    @Override
    public boolean equals (Object obj)
    {
        // Compares the string forms of both serialized tags, so structure progress, phase state
        // and builder ids all have to match.
        if (obj instanceof CopyBuildRequest cbr)
            return serialize().method_10714().equals(cbr.serialize().method_10714());
        return false;
    }
}
