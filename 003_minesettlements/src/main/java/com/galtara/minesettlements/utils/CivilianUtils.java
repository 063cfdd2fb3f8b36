package com.galtara.minesettlements.utils;

import com.galtara.minesettlements.entities.Civilian;

import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

public class CivilianUtils {
    /**
     * True when the civilian's method_5649 value to the block is within method_34954 of range; pos
     * is compared by its integer corner coordinates.
     */
    public static boolean canInteractWithBlock(Civilian civilian, class_2338 pos, int range) {
        return civilian.method_5649(pos.method_10263(), pos.method_10264(), pos.method_10260()) <= class_3532.method_34954(range);
    }

    /**
     * Starts a move only when the previous one has finished, so calling this every tick does not
     * restart the path; returns whether the block is already in range.
     */
    public static boolean walkTo(Civilian civilian, class_2338 pos, int range) {
        var canInteractWithBlock = canInteractWithBlock(civilian, pos, range);
        if(!canInteractWithBlock && civilian.getMovementControl().finished()) civilian.getMovementControl().moveNear(pos, range, 0.3);
        return canInteractWithBlock;
    }

    /**
     * The range check uses the entity's block position, while the move targets the entity itself.
     */
    public static boolean walkTo(Civilian civilian, class_1309 entity, int range) {
        var canInteractWithEntity = canInteractWithBlock(civilian, entity.method_24515(), range);
        if(!canInteractWithEntity && civilian.getMovementControl().finished()) civilian.getMovementControl().moveNear(entity, range, 0.3);
        return canInteractWithEntity;
    }

    public static class_3965 rayTrace(Civilian civilian) {
        class_243 from = civilian.method_5836(1.0f);
        class_243 look = civilian.method_5720();
        // End point is 4.5 blocks along the look vector, e.g. from (0,64,0) looking (0,0,1) gives
        // (0,64,4.5).
        class_243 end = from.method_1031(look.field_1352 * 4.5d, look.field_1351 * 4.5d, look.field_1350 * 4.5d);
        return civilian.field_6002.method_17742(new class_3959(from, end, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, civilian));
    }
}
