package com.galtara.minesettlements.entities.civilians.building;

import com.galtara.minesettlements.buildings.blocks.BuildingBlock;
import com.galtara.minesettlements.utils.Tuple;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Class used for reading nbt files containing structure data
 */
public class StructureReader
{
	/**
	 * Blocks still to be handed out by next() after the first skip entries.
	 */
	private final int skip;
	private final BlockPos buildingPos;
	private int rotation;
	private final Map<Integer, BlockState> stateMap = new HashMap<>();
	/**
	 * A is a key into stateMap (the palette index) and B is the position inside the structure.
	 */
	private final List<Tuple<Integer, Vec3i>> blocksList;
	private final Iterator<Tuple<Integer, Vec3i>> blocksIterator;
	private final Map<Item, Integer> itemsNeeded;
	private final int sizeX, sizeY, sizeZ;
	
	
	/**
	 * Reads a structure nbt from an input stream
	 * @param is input stream
	 * @param rotation structure rotation
	 * @throws IOException exception thrown by the input stream
	 */
	public StructureReader(InputStream is, int rotation) throws IOException
	{
		this(NbtIo.m_128939_(is), 0, rotation);
		is.close();
	}

	/**
	 * @param root the root tag from which to read the structure
	 * @param skip blocks to skip reading from the root tag at the start
	 * @param rotation structure rotation
	 */
	public StructureReader(CompoundTag root, int skip, int rotation)
	{
		this.skip = skip;
		this.rotation = rotation;
		ListTag size = (ListTag) root.m_128423_("size");
		sizeX = size.m_128763_(0);
		sizeY = size.m_128763_(1);
		sizeZ = size.m_128763_(2);
		ListTag palette = (ListTag) root.m_128423_("palette");
		// The palette index becomes the key that each block's "state" value refers to.
		for(int i = 0; i < palette.size(); i ++) stateMap.put(i, NbtUtils.m_129241_(palette.m_128728_(i)));
		BlockPos buildingPos = null;
		ListTag blocks = (ListTag) root.m_128423_("blocks");
		blocksList = new ArrayList<>();
		for(Tag block : blocks)
		{
			CompoundTag nbt = (CompoundTag) block;
			ListTag pos = (ListTag) nbt.m_128423_("pos");
			Tuple<Integer, Vec3i> tuple = new Tuple<>(nbt.m_128451_("state"), new Vec3i(pos.m_128763_(0),
					pos.m_128763_(1), pos.m_128763_(2)));
			BlockState state = stateMap.get(tuple.getA());
			// Blocks whose state passes this check get no list entry and count toward no item.
			if(state.m_60795_()) continue;
			// A BuildingBlock is never queued for placement. Its position becomes buildingPos, and
			// if there are several, the last one wins.
			if(state.m_60734_() instanceof BuildingBlock)
			{
				buildingPos = new BlockPos(tuple.getB()).m_7949_();
				continue;
			}

			blocksList.add(tuple);
		}

		// Without a BuildingBlock, a fixed default position is used, so buildingPos is never null
		// here.
		this.buildingPos = buildingPos == null ? BlockPos.f_121853_ : buildingPos;
		blocksIterator = blocksList.iterator();
		// skip counts entries of the filtered list. A skip larger than that list throws
		// NoSuchElementException.
		for(int i = 0; i < skip; i ++) blocksIterator.next();

		// Counts every entry, skipped ones included. For example, 3 stone entries with skip 1
		// still give stone a count of 3.
		itemsNeeded = new HashMap<>();
		blocksList.forEach((t) ->
		{
			BlockState state = stateMap.get(t.getA());
			itemsNeeded.put(state.m_60734_().m_5456_(), itemsNeeded.getOrDefault(state.m_60734_().m_5456_(), 0) + 1);
		});
	}


	/**
	 * @param root nbt root tag to read from
	 * @param rotation building rotation
	 */
	public StructureReader(CompoundTag root, int rotation)
	{
		// this(root) reads the rotation from the tag, and this line then overrides it.
		this(root);
		this.rotation = rotation;
	}

	/**
	 * Used for deserialization purposes
	 * @param root nbt root tag to read from
	 */
	public StructureReader(CompoundTag root)
	{
		this.skip = root.m_128451_("skip");
		this.rotation = root.m_128451_("rotation");
		sizeX = root.m_128451_("x");
		sizeY = root.m_128451_("y");
		sizeZ = root.m_128451_("z");
		buildingPos = NbtUtils.m_129239_(root.m_128469_("buildingPos"));
		blocksList = new ArrayList<>();
		itemsNeeded = new HashMap<>();
		// Only compound entries (type 10) are read, which matches the casts below.
		ListTag itemsTag = root.m_128437_("items", 10);
		itemsTag.forEach((ITag) ->
		{
			CompoundTag tag = (CompoundTag) ITag;
			int count = tag.m_128451_("count");
			// Items are looked up by the registry names that serialize writes.
			Item item = Registry.f_122827_.m_7745_(new ResourceLocation(tag.m_128461_("item")));
			itemsNeeded.put(item, count);
		});
		ListTag statesTag = root.m_128437_("states", 10);
		statesTag.forEach((ITag) -> {
			CompoundTag tag = (CompoundTag) ITag;
			int i = tag.m_128451_("int");
			BlockState state = NbtUtils.m_129241_(tag.m_128469_("state"));
			stateMap.put(i, state);
		});
		ListTag blockListTag = root.m_128437_("blocksList", 10);
		blockListTag.forEach((ITag) ->
		{
			CompoundTag tag = (CompoundTag) ITag;
			int i = tag.m_128451_("int");
			Vec3i pos = NbtUtils.m_129239_(tag.m_128469_("pos"));
			blocksList.add(new Tuple<>(i, pos));
		});
		blocksIterator = blocksList.iterator();
		for(int i = 0; i < skip; i ++) blocksIterator.next();
	}
	
	/**
	 *
	 * @return structure rotation
	 */
	public int getRotation()
	{
		return rotation;
	}

	/**
	 *
	 * @return structure width
	 */
	public int getSizeX()
	{
		return sizeX;
	}

	/**
	 *
	 * @return structure height
	 */
	public int getSizeY()
	{
		return sizeY;
	}

	/**
	 *
	 * @return structure length
	 */
	public int getSizeZ()
	{
		return sizeZ;
	}

	public BlockPos getBuildingPos()
	{
		return buildingPos;
	}
	
	public BlockState getState(int i)
	{
		return stateMap.get(i);
	}
	
	/**
	 * Consumes one block and lowers its item count by one, removing the entry at zero. Call
	 * hasNext first, because the iterator throws once it is exhausted.
	 */
	public Tuple<Integer, Vec3i> next()
	{
		Tuple<Integer, Vec3i> ret = blocksIterator.next();
		BlockState state = stateMap.get(ret.getA());
		int count = itemsNeeded.containsKey(state.m_60734_().m_5456_()) ?
				itemsNeeded.get(state.m_60734_().m_5456_()) - 1 : 0;
		if(count == 0) itemsNeeded.remove(state.m_60734_().m_5456_());
		else
		{
			itemsNeeded.put(state.m_60734_().m_5456_(), count);
		}
		return ret;
	}
	
	public StructureReader copy()
	{
		// The copy shares no state and its iterator starts after the first skip entries of blocksList. The
		// item counts are carried over as they are now.
		return new StructureReader(serialize());
	}
	
	public boolean hasNext()
	{
		return blocksIterator.hasNext();
	}
	
	public ItemStack getNeededItem(Item item)
	{
		// Items with no entry yield a stack of 8, and that includes items whose count next() has
		// already used up.
		return new ItemStack(item, itemsNeeded.getOrDefault(item, 8));
	}

	/**
	 * Serialize the structure reader to a nbt tag
	 * @return nbt tag containing structure reader data
	 */
	public CompoundTag serialize()
	{
		CompoundTag root = new CompoundTag();

		root.m_128405_("rotation", rotation);
		root.m_128405_("skip", skip);

		root.m_128365_("buildingPos", NbtUtils.m_129224_(buildingPos != null ? buildingPos : BlockPos.f_121853_));

		root.m_128405_("x", sizeX);
		root.m_128405_("y", sizeY);
		root.m_128405_("z", sizeZ);

		ListTag blockListTag = new ListTag();
		blocksList.forEach((tuple) ->
		{
			CompoundTag tag = new CompoundTag();
			tag.m_128405_("int", tuple.getA());
			tag.m_128365_("pos", NbtUtils.m_129224_(new BlockPos(tuple.getB())));
			blockListTag.add(tag);
		});
		root.m_128365_("blocksList", blockListTag);

		ListTag statesTag = new ListTag();
		// States are stored with their key so that each block's "int" still resolves after
		// reloading.
		stateMap.forEach((i, state) -> {
				CompoundTag tag = new CompoundTag();
				tag.m_128405_("int", i);
				tag.m_128365_("state", NbtUtils.m_129202_(state));
				statesTag.add(tag);
		});
		root.m_128365_("states", statesTag);

		ListTag itemsTag = new ListTag();
		itemsNeeded.forEach((item, count) ->
		{
			CompoundTag tag = new CompoundTag();
			tag.m_128405_("count", count);
			tag.m_128359_("item", item.getRegistryName().toString());
			itemsTag.add(tag);
		});
		root.m_128365_("items", itemsTag);

		return root;
	}
}
