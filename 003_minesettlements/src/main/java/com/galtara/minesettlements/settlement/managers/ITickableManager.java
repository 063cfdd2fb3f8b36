/*
 * An IManager that is also ticked with a class_3222 argument.
 */
package com.galtara.minesettlements.settlement.managers;

import net.minecraft.class_3222;

public interface ITickableManager extends IManager{

    void tick(class_3222 serverPlayer);
}
