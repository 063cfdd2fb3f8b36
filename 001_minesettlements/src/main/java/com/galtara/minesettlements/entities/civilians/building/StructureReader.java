/*
 * Holds a structure as a palette of states plus a list of (palette index, offset) entries. It
 * hands those entries out one at a time and tracks how many of each item the rest of the build
 * still needs. It can be built from a structure file tag with "size", "palette" and "blocks" keys,
 * or from a stream of that data. It can also be built from its own serialized tag, which serialize
 * and the root-only constructor share under the keys skip, rotation, x/y/z, buildingPos,
 * blocksList, states and items. Callers check hasNext before next, and each next call lowers the
 * count for that entry's item.
 */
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

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2382;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2507;
import net.minecraft.class_2512;
import net.minecraft.class_2520;
import net.minecraft.class_2680;
import net.minecraft.class_2960;

public class StructureReader {

	/**
	 * Number of leading blocksList entries the iterator passes over at construction; serialize
	 * writes it back unchanged.
	 */
	private final int skip;

	private final class_2338 buildingPos;

	private int rotation;

	/**
	 * Maps palette index to state; entries in blocksList refer to states only through this map.
	 */
	private final Map<Integer, class_2680> stateMap = new HashMap<>();

	private final List<Tuple<Integer, class_2382>> blocksList;

	private final Iterator<Tuple<Integer, class_2382>> blocksIterator;
	/**
	 * Maps each item to the count still needed: filled once per constructor, lowered by next, and
	 * read by getNeededItem and serialize.
	 */
	private final Map<class_1792, Integer> itemsNeeded;

	private final int sizeX, sizeY, sizeZ;

	public StructureReader(class_2487 root, int rotation){
		// Delegates to the tag reader, then replaces the rotation stored in the tag with the given
		// one.
		this(root);
		this.rotation = rotation;
	}

	/**
	 * Reads the layout written by serialize(). The iterator here starts after the first skip
	 * stored entries.
	 */
	public StructureReader(class_2487 root){
		skip = root.method_10550("skip");
		rotation = root.method_10550("rotation");
		sizeX = root.method_10550("x");
		sizeY = root.method_10550("y");
		sizeZ = root.method_10550("z");
		buildingPos = class_2512.method_10691(root.method_10562("buildingPos"));

		blocksList = new ArrayList<>();
		itemsNeeded = new HashMap<>();

		class_2499 itemsTag = root.method_10554("items", 10);
		itemsTag.forEach(tg -> {
			class_2487 t = (class_2487)tg;
			int count = t.method_10550("count");
			class_1792 item = class_2378.field_11142.method_10223(new class_2960(t.method_10558("item")));
			itemsNeeded.put(item, count);
		});

		class_2499 statesTag = root.method_10554("states", 10);
		statesTag.forEach(tg -> {
			class_2487 t = (class_2487)tg;
			int id = t.method_10550("int");
			class_2680 state = class_2512.method_10681(t.method_10562("state"));
			stateMap.put(id, state);
		});

		class_2499 blockListTag = root.method_10554("blocksList", 10);
		blockListTag.forEach(tg -> {
			class_2487 t = (class_2487)tg;
			int i = t.method_10550("int");
			class_2382 pos = class_2512.method_10691(t.method_10562("pos"));
			blocksList.add(new Tuple<>(i, pos));
		});

		blocksIterator = blocksList.iterator();
		// Advances past entries already handed out; a skip larger than the list makes next throw
		// NoSuchElementException.
		for(int i = 0; i < skip; i++) blocksIterator.next();
	}

	public StructureReader(class_2487 root, int skip, int rotation){
		this.skip = skip;
		this.rotation = rotation;

		// In the structure file layout, "size" is a three-int list, "palette" is indexed by
		// position, and each "blocks" entry carries a palette index under "state" and a three-int
		// "pos".
		class_2499 size = (class_2499)root.method_10580("size");
		sizeX = size.method_10600(0);
		sizeY = size.method_10600(1);
		sizeZ = size.method_10600(2);

		class_2499 palette = (class_2499)root.method_10580("palette");
		for(int i = 0; i < palette.size(); i++){
			stateMap.put(i, class_2512.method_10681(palette.method_10602(i)));
		}
		class_2338 buildingPos = null;

		class_2499 blocks = (class_2499)root.method_10580("blocks");
		blocksList = new ArrayList<>();
		for(class_2520 t : blocks){
			class_2487 nbt = (class_2487)t;
			class_2499 pos = (class_2499)nbt.method_10580("pos");
			Tuple<Integer, class_2382> tuple = new Tuple<>(nbt.method_10550("state"), new class_2382(pos.method_10600(0), pos.method_10600(1), pos.method_10600(2)));
			class_2680 state = stateMap.get(tuple.getA());
			// Entries whose state satisfies method_26215 are dropped, and a BuildingBlock entry
			// becomes buildingPos instead of a block to place; with several, the last one read
			// wins.
			if(!state.method_26215()) {
				if(state.method_26204() instanceof BuildingBlock){
					buildingPos = new class_2338(tuple.getB()).method_10062();
				}else {
					blocksList.add(tuple);
				}
			}
		}

		// Without any BuildingBlock in the file, buildingPos falls back to class_2338.field_10980.
		this.buildingPos = buildingPos == null ? class_2338.field_10980 : buildingPos;

		this.blocksIterator = this.blocksList.iterator();
		for(int i = 0; i < skip; i++)
			this.blocksIterator.next();

		itemsNeeded = new HashMap<>();

		// Counts one item per entry, keyed by the block's method_8389 item, across the whole list
		// including skipped entries; for example, three entries of one state give that item a
		// count of 3.
		this.blocksList.forEach(t -> {
			class_2680 blockState = this.stateMap.get(t.getA());
			this.itemsNeeded.put(blockState.method_26204().method_8389(), this.itemsNeeded.getOrDefault(blockState.method_26204().method_8389(), 0) + 1);
		});
	}

	public StructureReader(InputStream stream, int rotation) throws IOException {
		// Reads the tag from the stream with no skip, then closes the stream.
		this(class_2507.method_10629(stream), 0, rotation);
		stream.close();
	}

	public int getRotation(){
		return rotation;
	}

	public int getSizeX(){
		return sizeX;
	}

	public int getSizeY(){
		return sizeY;
	}

	public int getSizeZ(){
		return sizeZ;
	}

	public class_2338 getBuildingPos(){
		return buildingPos;
	}

	public class_2680 getState(int i){
		return stateMap.get(i);
	}

	/**
	 * Returns the next entry and lowers its item's count by one, removing the item at zero;
	 * continuing the earlier example, the count goes from 3 to 2 to 1, then the third call removes
	 * the item. An item missing from the map stays missing.
	 */
	public Tuple<Integer, class_2382> next(){
		Tuple<Integer, class_2382> tuple = blocksIterator.next();
		class_2680 state = stateMap.get(tuple.getA());
		int x = this.itemsNeeded.containsKey(state.method_26204().method_8389()) ? this.itemsNeeded.get(state.method_26204().method_8389()) - 1 : 0;
		if(x == 0){
			itemsNeeded.remove(state.method_26204().method_8389());
		}else{
			itemsNeeded.put(state.method_26204().method_8389(), x);
		}
		return tuple;
	}

	/**
	 * This round-trips through serialize(), so the copy keeps the current item counts, but its
	 * iterator starts after the first skip entries of blocksList.
	 */
	public StructureReader copy(){
		return new StructureReader(serialize());
	}

	public boolean hasNext(){
		return blocksIterator.hasNext();
	}

	/**
	 * Returns a stack of the item sized by its remaining count, or 8 when the item is no longer in
	 * the map.
	 */
	public class_1799 getNeededItem(class_1792 item){
		return new class_1799(item, itemsNeeded.getOrDefault(item, 8));
	}

	public class_2487 serialize(){
		class_2487 tag = new class_2487();
		tag.method_10569("rotation", rotation);
		tag.method_10569("skip", this.skip);
		// Writes class_2338.field_10980 when buildingPos is null, so the reading constructor
		// always finds a position tag.
		tag.method_10566("buildingPos", class_2512.method_10692(buildingPos == null ? class_2338.field_10980 : buildingPos));
		tag.method_10569("x", this.sizeX);
		tag.method_10569("y", this.sizeY);
		tag.method_10569("z", this.sizeZ);

		class_2499 blockListTag = new class_2499();
		// Every entry is written, including ones already returned by next; the reader relies on
		// the stored skip to pass over the leading ones.
		this.blocksList.forEach(tuple -> {
			class_2487 t = new class_2487();
			t.method_10569("int", tuple.getA());
			t.method_10566("pos", class_2512.method_10692(new class_2338(tuple.getB())));
			blockListTag.add(t);
		});
		tag.method_10566("blocksList", blockListTag);

		class_2499 statesTag = new class_2499();
		// Palette entries keep their index under "int", so blocksList indices still resolve after
		// reading back.
		stateMap.forEach((integer, state) -> {
			class_2487 t = new class_2487();
			t.method_10569("int", integer);
			t.method_10566("state", class_2512.method_10686(state));
			statesTag.add(t);
		});
		tag.method_10566("states", statesTag);

		class_2499 itemsTag = new class_2499();
		this.itemsNeeded.forEach((item, integer) -> {
			class_2487 t = new class_2487();
			t.method_10569("count", integer);
			// Items are stored by registry id string, which the reading constructor resolves
			// through the same registry.
			t.method_10582("item", class_2378.field_11142.method_10221(item).toString());
			itemsTag.add(t);
		});
		tag.method_10566("items", itemsTag);

		return tag;
	}

}
