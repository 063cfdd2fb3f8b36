package com.galtara.minesettlements.entities.civilians.building;

import com.galtara.minesettlements.entities.civilians.AI.BasicAI;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

/**
 * buildrequest represents a certain build specification for structure, it also keeps track of its own needs,
 * for example missing blocks, how the building should be built and the likes, the role of the settlement or any built
 * is to execute new builds
 * since the civils cant get a list or anything like this for an AI to execute, they ask for more to the built request
 *
 * buildrequests are serializable
 *
 * buildrequests have their own NBT readers if needed
 */
public interface BuildRequest {
    /**
     * executes a specific build step given a brain, build steps may vary on the meaning as of why the build was needed
     * perhaps with structure building there is enough to place a block at a specific coord and increase the iterator
     * indefinitely until finish building, or it may be more complex in case of upgrades where the old building should
     * be created, emptied and then replaced with the new structure
     * its the responsibilities of this function to track its own progress
     *
     * @param brain - the brain who wants instructions
     */
    public boolean executeStep(BasicAI<?> brain);

    /**
     * converts the state into a nbt compound tag object that stores all the necessary information of the buildrequest
     *
     * @return - the nbt tag
     */
    public CompoundTag serialize();

    /**
     * Called once executeStep has returned false while isFinishing is false. An implementation may
     * reset its progress here to run another pass.
     */
    public void finish();

    /**
     * True means a false from executeStep is final. The area requests only turn this on inside
     * finish.
     */
    public boolean isFinishing();

    @Override
    public boolean equals(Object obj);

    /**
     * Builders are keyed by civilian id, so adding the same civilian twice keeps one entry.
     */
    public Map<Integer, BasicAI<?>> getBrains();

    public BlockPos getBePos();

    /**
     * Also points the brain's own build request back at this request.
     */
    public void addBuilder(BasicAI<?> brainAI);
}
