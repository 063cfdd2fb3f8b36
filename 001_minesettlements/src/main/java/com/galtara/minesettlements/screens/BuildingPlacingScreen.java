/*
 * Previews placing a structure from a StructureReader by writing its states into
 * field_22787.field_1687 around the player, saving each overwritten cell's earlier state in
 * backup. The first run of method_25426 sets four origins, one per rotation. Each move button
 * shifts all four origins by one block and moves the player; Rotate steps rotation. Both then call
 * updateBlocks, which restores the old cells and redraws the structure at the current rotation's
 * origin. Confirm sends PlaceBuildingPacket, and method_25432 sends BuildingPlacingFinishPacket
 * and restores backup.
 */
package com.galtara.minesettlements.screens;

import com.galtara.minesettlements.entities.civilians.AI.Job;
import com.galtara.minesettlements.entities.civilians.building.StructureReader;
import com.galtara.minesettlements.packets.BuildingPlacingFinishPacket;
import com.galtara.minesettlements.packets.BuildingPlacingInitPacket;
import com.galtara.minesettlements.packets.buildings.PlaceBuildingPacket;
import com.galtara.minesettlements.packets.networking.Networking;
import com.galtara.minesettlements.utils.BlockPosUtil;
import com.galtara.minesettlements.utils.Tuple;

import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2382;
import net.minecraft.class_243;
import net.minecraft.class_2585;
import net.minecraft.class_2680;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_746;

public class BuildingPlacingScreen extends class_437 {

    private final StructureReader structure;
    /**
     * state, name and job play no part in the preview; they are only forwarded in
     * PlaceBuildingPacket.
     */
    private final class_2680 state;
    private final String name;
    private final Job job;

    private final Map<class_2338, class_2680> backup = new HashMap<>();
    private class_243 lastPos;
    private class_2338 pos;
    /**
     * The origins for rotations 90, 180 and -90 (pos270), picked by getRotatedPos. They move
     * together with pos, so rotating keeps the distance already moved.
     */
    private class_2338 pos90;
    private class_2338 pos180;
    private class_2338 pos270;
    /**
     * Assigned before every move or rotation but read only as a null check in updateBlocks. As a
     * result, the first updateBlocks call restores nothing.
     */
    private class_2338 prevPos;
    /**
     * Takes 0, 90, 180 or -90, set only through rotate().
     */
    private int rotation = 0;

    public BuildingPlacingScreen(String name, StructureReader structure, class_2680 state, Job job) {
        super(new class_2585("Building Placing"));
        this.structure = structure;
        this.state = state;
        this.job = job;
        this.name = name;
    }

    @Override
    protected void method_25426() {

        // Later calls of method_25426 skip this block and only add the buttons again, so the
        // origins are not recomputed.
        if(lastPos == null) {
            class_746 player = field_22787.field_1724;
            lastPos = player.method_19538();

            Networking.send(new BuildingPlacingInitPacket(lastPos));

            // One origin per rotation, so the structure stays centered on the player
            pos = new class_2338(lastPos).method_10069(-structure.getSizeX() / 2, 0, -structure.getSizeZ() / 2);
            // Java negates before dividing and truncates toward zero. For getSizeX 9, getSizeZ 5
            // and block (100, 64, 200) built from lastPos: pos above is (96, 64, 198), and the
            // next lines give pos90 (102, 64, 196), pos180 (104, 64, 202) and pos270 (98, 64,
            // 204).
            pos90 = new class_2338(lastPos).method_10069(structure.getSizeZ() / 2, 0, -structure.getSizeX() / 2);
            pos180 = new class_2338(lastPos).method_10069(structure.getSizeX() / 2, 0, structure.getSizeZ() / 2);
            pos270 = new class_2338(lastPos).method_10069(-structure.getSizeZ() / 2, 0, structure.getSizeX() / 2);

            updateBlocks();
        }

        // Each move handler stores the current origin in prevPos, shifts all four origins with
        // method_10093 and moves the player by getVecForDirection's vector. The handlers differ
        // only in direction: the player's method_5735 here, then its method_10153, method_10170
        // and method_10160.
        method_37063(new class_4185((int) (field_22789 / 2.325), field_22790 / 4, field_22789 / 7, field_22790 / 10, new class_2585("Towards"), button -> {
            class_2350 direction = field_22787.field_1724.method_5735();
            class_243 vec3 = getVecForDirection(direction);
            prevPos = getRotatedPos();
            pos = pos.method_10093(direction);
            pos90 = pos90.method_10093(direction);
            pos180 = pos180.method_10093(direction);
            pos270 = pos270.method_10093(direction);
            field_22787.field_1724.method_33574(field_22787.field_1724.method_19538().method_1019(vec3));

            updateBlocks();
        }));

        method_37063(new class_4185((int) (field_22789 / 2.325), (int) (field_22790 / 1.4), field_22789 / 7, field_22790 / 10, new class_2585("Backwards"), button -> {
            class_2350 direction = field_22787.field_1724.method_5735().method_10153();
            class_243 vec3 = getVecForDirection(direction);
            prevPos = getRotatedPos();
            pos = pos.method_10093(direction);
            pos90 = pos90.method_10093(direction);
            pos180 = pos180.method_10093(direction);
            pos270 = pos270.method_10093(direction);
            field_22787.field_1724.method_33574(field_22787.field_1724.method_19538().method_1019(vec3));
            updateBlocks();
        }));

        method_37063(new class_4185((int) (field_22789 / 4 * 2.53), (int) (field_22790 / 2.1), field_22789 / 10, field_22790 / 10, new class_2585("Right"), button -> {
            class_2350 direction = field_22787.field_1724.method_5735().method_10170();
            class_243 vec3 = getVecForDirection(direction);
            prevPos = getRotatedPos();
            pos = pos.method_10093(direction);
            pos90 = pos90.method_10093(direction);
            pos180 = pos180.method_10093(direction);
            pos270 = pos270.method_10093(direction);
            field_22787.field_1724.method_33574(field_22787.field_1724.method_19538().method_1019(vec3));
            updateBlocks();
        }));

        method_37063(new class_4185((int) (field_22789 / 4 * 1.1), (int) (field_22790 / 2.1), field_22789 / 10, field_22790 / 10, new class_2585("Left"), button -> {
            class_2350 direction = field_22787.field_1724.method_5735().method_10160();
            class_243 vec3 = getVecForDirection(direction);
            prevPos = getRotatedPos();
            pos = pos.method_10093(direction);
            pos90 = pos90.method_10093(direction);
            pos180 = pos180.method_10093(direction);
            pos270 = pos270.method_10093(direction);
            field_22787.field_1724.method_33574(field_22787.field_1724.method_19538().method_1019(vec3));
            updateBlocks();
        }));

        // Up and Down use the fixed constants field_11036 and field_11033 for the origins and move
        // the player one block on y directly.
        method_37063(new class_4185((int) (field_22789 / 2.15), (int) (field_22790 / 4 * 1.75), field_22789 / 15, field_22790 / 20, new class_2585("Up"), button -> {
            prevPos = getRotatedPos();
            class_2350 direction = class_2350.field_11036;
            pos = pos.method_10093(direction);
            pos90 = pos90.method_10093(direction);
            pos180 = pos180.method_10093(direction);
            pos270 = pos270.method_10093(direction);
            field_22787.field_1724.method_33574(field_22787.field_1724.method_19538().method_1031(0, 1, 0));
            updateBlocks();
        }));

        method_37063(new class_4185((int) (field_22789 / 2.15), (int) (field_22790 / 4 * 2.25), field_22789 / 15, field_22790 / 20, new class_2585("Down"), button -> {
            prevPos = getRotatedPos();
            class_2350 direction = class_2350.field_11033;
            pos = pos.method_10093(direction);
            pos90 = pos90.method_10093(direction);
            pos180 = pos180.method_10093(direction);
            pos270 = pos270.method_10093(direction);
            field_22787.field_1724.method_33574(field_22787.field_1724.method_19538().method_1031(0, -1, 0));
            updateBlocks();
        }));

        method_37063(new class_4185(field_22789 / 20 * 15, field_22790 / 20 * 15, field_22789 / 7, field_22790 / 10, new class_2585("Confirm"), button -> {
            // The position sent is the rotation-0 origin pos plus getBuildingPos(), whatever the
            // rotation; rotation travels as a separate value.
            Networking.send(new PlaceBuildingPacket(name, pos.method_10081(structure.getBuildingPos()), state, job, rotation));
            field_22787.method_1507(null);
        }));

        // prevPos is set before rotate() changes which origin getRotatedPos returns, so the
        // restore step in updateBlocks runs.
        method_37063(new class_4185((int) (field_22789 / 1.15), (int) (field_22790 / 6.5), field_22789 / 10, field_22790 / 10, new class_2585("Rotate"), button -> {
            prevPos = getRotatedPos();
            rotate();
            updateBlocks();
        }));
    }

    private void rotate() {

        int rotation;

        // Four presses from 0 give 90, 180, -90 and then 0; any other value also goes to 0.
        switch (this.rotation) {
            case 0 -> rotation = 90;
            case 90 -> rotation = 180;
            case 180 -> rotation = -90;
            default -> rotation = 0;
        }

        this.rotation = rotation;
    }

    private class_243 getVecForDirection(class_2350 direction) {
        class_243 vec;

        // Three constants get their own unit vector; every other constant falls through to (0, 0,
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
        // Restore the blocks covered by the previous preview
        if(prevPos != null && backup.size() != 0) {
            try {
                backup.forEach((pos, state) -> {
                    field_22787.field_1687.method_8501(pos, state);
                    backup.remove(pos);
                });
            } catch (ConcurrentModificationException ignored) {}
        }

        // The restore above removes the entries it writes back. The putIfAbsent calls below
        // therefore save the states under the preview, not the previous preview's blocks. The walk
        // uses what copy() returns rather than the field.
        StructureReader structure = this.structure.copy();

        while (structure.hasNext()) {

            // Each entry pairs an index, passed to getState, with an offset. rotateBlockPos places
            // the offset around the current rotation's origin, and rotateBlockState adapts the
            // state to that rotation.
            Tuple<Integer, class_2382> tuple = structure.next();

            class_2680 state = structure.getState(tuple.getA());

            class_2338 pos = BlockPosUtil.rotateBlockPos(rotation, getRotatedPos(), tuple.getB());

            backup.putIfAbsent(pos, field_22787.field_1687.method_8320(pos));

            field_22787.field_1687.method_8501(pos, BlockPosUtil.rotateBlockState(rotation, state, field_22787.field_1687, pos, field_22787.field_1724.method_19538()));
        }
    }

    /**
     * rotate() only ever sets -90 outside 0, 90 and 180, so the default case serves -90.
     */
    private class_2338 getRotatedPos() {
        class_2338 pos;

        switch (rotation) {
            case 0 -> pos = this.pos;
            case 90 -> pos = pos90;
            case 180 -> pos = pos180;
            default -> pos = pos270;
        }

        return pos;
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public void method_25432() {
        // lastPos is the position from first setup, matching the init packet. The saved states are
        // then written back and removed as in updateBlocks.
        Networking.send(new BuildingPlacingFinishPacket(lastPos));

        try {
            backup.forEach((pos, state) -> {
                field_22787.field_1687.method_8501(pos, state);
                backup.remove(pos);
            });
        } catch (ConcurrentModificationException ignored) {}
    }

}
