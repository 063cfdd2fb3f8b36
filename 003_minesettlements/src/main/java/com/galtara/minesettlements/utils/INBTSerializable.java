/*
 * Contract for types that write their state into a class_2487 and rebuild it from one.
 */
package com.galtara.minesettlements.utils;

import net.minecraft.class_2487;

public interface INBTSerializable {
	public class_2487 serialize();
	public void deserialize(class_2487 nbt);
}
