/*
 * Holds a level and block position for a settlement-founding menu that has no slots, and exposes
 * both through getters.
 */
package com.galtara.minesettlements.menus.buildings;

import com.galtara.minesettlements.initializers.ModContainers;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2540;

public class SettlementInitContainer extends class_1703
{
    private final class_1937 level;
    private final class_2338 pos;

    public static SettlementInitContainer fromPacketBuffer(int windowsId, class_1661 invPlayer, class_2540 data)
    {
        // Only a block position is read from the buffer; the level is taken from the player whose
        // inventory is passed in.
        return new SettlementInitContainer(windowsId, invPlayer.field_7546.field_6002, data.method_10811());
    }

    public SettlementInitContainer(int containerId, class_1937 level, class_2338 pos)
    {
        super(ModContainers.SETTLEMENT_INIT_CONTAINER, containerId);

        this.level = level;
        this.pos = pos;
    }

    @Override
    public boolean method_7597(class_1657 playerEntity)
    {
        // Every player passes, with no range check against pos.
        return true;
    }

    public class_1937 getLevel()
    {
        return level;
    }

    public class_2338 getPos()
    {
        return pos;
    }
}
