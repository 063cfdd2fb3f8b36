/*
 * Lets the player shape a box of cells and previews filling it with one block type. The preview
 * writes that block's state into field_22787.field_1687 at each cell, saving the cell's earlier
 * state in backup first. The first run of method_25426 records the player position, sends
 * BuildingPlacingInitPacket and fills the starting point. Each direction button then changes aabb,
 * moves the player by the same vector and calls updateBlocks. Undo and Reset put saved states
 * back, Confirm sends the box corners and the block in CreateFillRequestPacket, and method_25432
 * sends BuildingPlacingFinishPacket and writes the saved states back.
 */
package com.galtara.minesettlements.screens;

import com.galtara.minesettlements.packets.BuildingPlacingFinishPacket;
import com.galtara.minesettlements.packets.BuildingPlacingInitPacket;
import com.galtara.minesettlements.packets.buildings.CreateFillRequestPacket;
import com.galtara.minesettlements.packets.networking.Networking;

import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2585;
import net.minecraft.class_2680;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_746;

public class AreaFillScreen extends class_437 {
    /**
     * Holds the state a cell had before the preview first overwrote it, keyed by the position from
     * method_10062. Because updateBlocks uses putIfAbsent, refilling a cell never replaces its
     * saved state with the fill block.
     */
    private final Map<class_2338, class_2680> backup = new HashMap<>();
    private final class_2248 block;

    private class_238 aabb;
    /**
     * Holds the box as it was before the last direction button. It is null at start, after Undo
     * and after Reset. Each button overwrites it, so Undo can go back one step at most.
     */
    private class_238 prevAABB;
    /**
     * Set on the first run of method_25426 and never changed, so the finish packet carries the
     * same position as the init packet.
     */
    private class_243 lastPos;
    private class_4185 undo;

    public AreaFillScreen(class_2248 block) {
        super(new class_2585("Area Filler"));
        this.block = block;
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // Later runs of method_25426 skip this block and only add the buttons again, so the box,
        // backup and init packet are not set up twice.
        if(lastPos == null) {
            class_746 player = field_22787.field_1724;
            lastPos = player.method_19538();

            // Both corners are the same point, one block below the player's position.
            aabb = new class_238(lastPos.method_1031(0, -1, 0), lastPos.method_1031(0, -1, 0));

            Networking.send(new BuildingPlacingInitPacket(lastPos));
            updateBlocks();
        }

        // Towards saves the box for Undo and changes it by the unit vector for the direction from
        // the player's method_5735. It moves the player by that same vector and refills. The other
        // three handlers differ only in the direction they pass.
        method_37063(new class_4185((int) (field_22789 / 2.325), field_22790 / 4, field_22789 / 7, field_22790 / 10, new class_2585("Towards"), button -> {
            prevAABB = aabb;

            class_243 vec3 = getVecForDirection(field_22787.field_1724.method_5735());

            aabb = aabb.method_18804(vec3);
            field_22787.field_1724.method_33574(field_22787.field_1724.method_19538().method_1019(vec3));
            updateBlocks();
        }));

        method_37063(new class_4185((int) (field_22789 / 2.325), (int) (field_22790 / 1.4), field_22789 / 7, field_22790 / 10, new class_2585("Backwards"), button -> {
            prevAABB = aabb;

            class_243 vec3 = getVecForDirection(field_22787.field_1724.method_5735().method_10153());

            aabb = aabb.method_18804(vec3);
            field_22787.field_1724.method_33574(field_22787.field_1724.method_19538().method_1019(vec3));
            updateBlocks();
        }));

        // Integer division runs before the double multiply. With field_22789 = 1002: 1002 / 4 =
        // 250, and 250 * 2.53 = 632.5, cast down to 632.
        method_37063(new class_4185((int) (field_22789 / 4 * 2.53), (int) (field_22790 / 2.1), field_22789 / 10, field_22790 / 10, new class_2585("Right"), button -> {
            prevAABB = aabb;

            class_243 vec3 = getVecForDirection(field_22787.field_1724.method_5735().method_10170());
            aabb = aabb.method_18804(vec3);
            field_22787.field_1724.method_33574(field_22787.field_1724.method_19538().method_1019(vec3));
            updateBlocks();
        }));

        method_37063(new class_4185((int) (field_22789 / 4 * 1.1), (int) (field_22790 / 2.1), field_22789 / 10, field_22790 / 10, new class_2585("Left"), button -> {
            prevAABB = aabb;

            class_243 vec3 = getVecForDirection(field_22787.field_1724.method_5735().method_10160());
            aabb = aabb.method_18804(vec3);
            field_22787.field_1724.method_33574(field_22787.field_1724.method_19538().method_1019(vec3));
            updateBlocks();
        }));

        // Up and Down skip getVecForDirection: they change the box with method_1012 by one unit on
        // y and move the player one block on y.
        method_37063(new class_4185((int) (field_22789 / 2.15), (int) (field_22790 / 4 * 1.75), field_22789 / 15, field_22790 / 20, new class_2585("Up"), button -> {
            prevAABB = aabb;

            aabb =aabb.method_1012(0, 1, 0);
            field_22787.field_1724.method_33574(field_22787.field_1724.method_19538().method_1031(0, 1, 0));
            updateBlocks();
        }));

        method_37063(new class_4185((int) (field_22789 / 2.15), (int) (field_22790 / 4 * 2.25), field_22789 / 15, field_22790 / 20, new class_2585("Down"), button -> {
            prevAABB = aabb;

            aabb = aabb.method_1012(0, -1, 0);
            field_22787.field_1724.method_33574(field_22787.field_1724.method_19538().method_1031(0, -1, 0));
            updateBlocks();
        }));

        // Kept in a field so method_25393 can set its field_22763 flag from whether prevAABB is
        // set.
        undo = method_37063(new class_4185(0, 0, field_22789 / 20, field_22790 / 20, new class_2585("Undo"), button -> {
            if (prevAABB == null) return;

            // Cells of the current box outside the previous one get their backed-up states back.
            Set<class_2338> kept = class_2338.method_29715(prevAABB).map(class_2338::method_10062).collect(Collectors.toSet());
            // The kept positions pass through method_10062, as updateBlocks does with backup keys,
            // so the contains check compares the same kind of position.
            class_2338.method_29715(aabb).filter(b -> !kept.contains(b)).forEach(b -> {
                field_22787.field_1687.method_8501(b, backup.get(b));
                backup.remove(b);
            });

            // Clearing prevAABB makes a second Undo in a row return at once. updateBlocks then
            // refills the previous box, and putIfAbsent leaves that box's saved states as they
            // were.
            aabb = prevAABB;
            prevAABB = null;

            updateBlocks();
        }));

        method_37063(new class_4185(field_22789 / 20 * 15, field_22790 / 20 * 15, field_22789 / 7, field_22790 / 10, new class_2585("Confirm"), button -> {
            // Both corners come from the six bound fields of aabb, so the request describes the
            // box as it stands after the last change.
            Networking.send(new CreateFillRequestPacket(new class_2338(aabb.field_1323, aabb.field_1322, aabb.field_1321), new class_2338(aabb.field_1320, aabb.field_1325, aabb.field_1324), block));
            field_22787.method_1507(null);
        }));

        method_37063(new class_4185(0, field_22789 / 18, field_22789 / 15, field_22790 / 20, new class_2585("Reset"), button -> {
            // Reset clears the undo step and restores every cell of the current box from backup
            // before the box is replaced.
            prevAABB = null;
            class_2338.method_29715(aabb).forEach(b -> {
                field_22787.field_1687.method_8501(b, backup.get(b));
                backup.remove(b);
            });
            // Both getDownY calls receive the same player position, so they return the same
            // offset. Example: the player is at block y 70, with air at 69 and 68 and a non-air
            // block at 67. getDownY returns -2, so the box restarts at y 68, whereas the first
            // setup uses -1.
            aabb = new class_238(field_22787.field_1724.method_19538().method_1031(0, getDownY(field_22787.field_1724.method_24515()), 0) , field_22787.field_1724.method_19538().method_1031(0, getDownY(field_22787.field_1724.method_24515()), 0));

            updateBlocks();
        }));
    }

    // Negative distance from pos down to the first non-air block below it
    private int getDownY(class_2338 pos) {
        // Steps pos down one block at a time while the block below is air and pos is still above
        // the height from method_31607. Each step lowers count by one. A result of 0 means the
        // block right below is not air.
        int count = 0;

        while (pos.method_10264() > field_22787.field_1687.method_31607() && field_22787.field_1687.method_8320(pos.method_10074()).method_26215()) {
            pos = pos.method_10074();
            count--;
        }

        return count;
    }

    private class_243 getVecForDirection(class_2350 direction) {
        class_243 vec;

        // Only three constants get their own vector; every other constant falls through to (0, 0,
        // 1).
        switch (direction) {
            case field_11034 -> vec = new class_243(1, 0, 0);
            case field_11043 -> vec = new class_243(0, 0, -1);
            case field_11039 -> vec = new class_243(-1, 0, 0);
            default -> vec = new class_243(0, 0, 1);
        }

        return vec;
    }

    public void updateBlocks() {
        // Each call writes the fill state to every cell of the box, including cells filled
        // earlier. Only a cell's first visit stores its state in backup.
        class_2338.method_29715(aabb).forEach(b -> {
            backup.putIfAbsent(b.method_10062(), field_22787.field_1687.method_8320(b));
            field_22787.field_1687.method_8501(b, block.method_9564());
        });
    }

    @Override
    public void method_25393() {
        // Runs on each call of method_25393, so the Undo button follows prevAABB as the handlers
        // change it.
        undo.field_22763 = prevAABB != null;
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public void method_25432() {
        // The restore covers every cell the preview ever overwrote, because Undo and Reset remove
        // only the entries they put back.
        Networking.send(new BuildingPlacingFinishPacket(lastPos));
        try {
            backup.forEach((pos, state) -> field_22787.field_1687.method_8501(pos, state));
        } catch (ConcurrentModificationException ignored) {}
        field_22787.field_1724.method_5875(false);

        if(field_22787.field_1761 == null) return;

        field_22787.field_1761.method_2907(field_22787.field_1761.method_28107());
    }
}
