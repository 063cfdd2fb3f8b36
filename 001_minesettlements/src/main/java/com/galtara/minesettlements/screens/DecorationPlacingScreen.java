/*
 * Previews a structure in the client world so the player can place it as a decoration: buttons
 * nudge it, rotate it, and confirm or close. On the first init the player's position is recorded,
 * an init packet is sent, and four origins are derived, one per rotation. Every move shifts all
 * four origins alike, so switching rotation keeps any offset already applied. updateBlocks
 * restores the saved blocks and then writes the rotated structure; closing sends a finish packet
 * and writes the saved states back. Confirm sends the unrotated origin plus the structure's
 * building position, the rotation and the structure.
 */
package com.galtara.minesettlements.screens;

import com.galtara.minesettlements.entities.civilians.building.StructureReader;
import com.galtara.minesettlements.packets.BuildingPlacingFinishPacket;
import com.galtara.minesettlements.packets.BuildingPlacingInitPacket;
import com.galtara.minesettlements.packets.buildings.CreateDecorationRequestPacket;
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

public class DecorationPlacingScreen extends class_437 {
    private final StructureReader structure;
    /**
     * Player position at the first init; once set, later inits skip the setup and only add the
     * buttons again.
     */
    private class_243 lastPos;
    private class_2338 pos;
    private class_2338 pos90;
    private class_2338 pos180;
    private class_2338 pos270;
    /**
     * Holds the active origin from just before each change; updateBlocks only checks that it is
     * non-null, which it is after any button press.
     */
    private class_2338 prevPos;
    /**
     * Cycles 0, 90, 180, -90 through rotate(); -90 selects pos270 in getRotatedPos.
     */
    private int rotation = 0;
    /**
     * Original block states keyed by position, filled with putIfAbsent so the first state seen at
     * a position is the one kept.
     */
    private final Map<class_2338, class_2680> backup = new HashMap<>();

    public DecorationPlacingScreen(StructureReader structure) {
        super(new class_2585("Decoration Placing"));
        this.structure = structure;
    }

    @Override
    protected void method_25426() {
        // The null check keeps the preview and its origins from being rebuilt when this method
        // runs again.
        if(lastPos == null){
            class_746 player = field_22787.field_1724;
            lastPos = player.method_19538();
            Networking.send(new BuildingPlacingInitPacket(lastPos));
            // One origin per rotation, so the structure stays centred on the player when rotated
            pos = new class_2338(lastPos).method_10069(-structure.getSizeX()/2,0,-structure.getSizeZ()/2);
            // Integer division truncates: for size X=5, Z=3 the offsets are pos (-2,0,-1), pos90
            // (+1,0,-2), pos180 (+2,0,+1) and pos270 (-1,0,+2).
            pos90 = new class_2338(lastPos).method_10069(structure.getSizeZ()/2,0,-structure.getSizeX()/2);
            pos180 = new class_2338(lastPos).method_10069(structure.getSizeX()/2,0,structure.getSizeZ()/2);
            pos270 = new class_2338(lastPos).method_10069(-structure.getSizeZ()/2,0,structure.getSizeX()/2);
            updateBlocks();
        }

        // Button bounds are fractions of the screen size, so the layout scales with the window;
        // Towards uses the player's own facing.
        this.method_37063(new class_4185((int) (this.field_22789 / 2.325), this.field_22790 / 4, this.field_22789 / 7, this.field_22790 / 10, new class_2585("Towards"), button -> {
            class_2350 direction = field_22787.field_1724.method_5735();
            class_243 vec3 = getVecForDirection(direction);
            // Recorded before the origins move, so updateBlocks knows a previous preview exists
            // and restores it first.
            prevPos = getRotatedPos();
            pos = pos.method_10093(direction);
            pos90 = pos90.method_10093(direction);
            pos180 = pos180.method_10093(direction);
            pos270 = pos270.method_10093(direction);
            // The player moves by the same one-block vector as the structure, so the preview keeps
            // its place relative to the player.
            field_22787.field_1724.method_33574(field_22787.field_1724.method_19538().method_1019(vec3));

            updateBlocks();
        }));

        this.method_37063(new class_4185((int) (this.field_22789 / 2.325), (int) (this.field_22790 / 1.4), this.field_22789 / 7, this.field_22790 / 10, new class_2585("Backwards"), button -> {
            // Backwards repeats Towards, using the direction from method_10153 of the player's
            // facing.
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

        this.method_37063(new class_4185((int) (this.field_22789 / 4 * 2.53), (int) (this.field_22790 / 2.1), this.field_22789 / 10, this.field_22790 / 10, new class_2585("Right"), button -> {
            // Right and Left, below, differ only in turning the facing with method_10170 or
            // method_10160.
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

        this.method_37063(new class_4185((int) (this.field_22789 / 4 * 1.1), (int) (this.field_22790 / 2.1), this.field_22789 / 10, this.field_22790 / 10, new class_2585("Left"), button -> {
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

        // Vertical moves add (0,±1,0) directly, since getVecForDirection only maps horizontal
        // cases.
        this.method_37063(new class_4185((int) (this.field_22789 / 2.15), (int) (this.field_22790 / 4 * 1.75), this.field_22789 / 15, this.field_22790 / 20, new class_2585("Up"), button -> {
            prevPos = getRotatedPos();
            class_2350 direction = class_2350.field_11036;
            pos = pos.method_10093(direction);
            pos90 = pos90.method_10093(direction);
            pos180 = pos180.method_10093(direction);
            pos270 = pos270.method_10093(direction);
            field_22787.field_1724.method_33574(field_22787.field_1724.method_19538().method_1031(0,1,0));
            updateBlocks();
        }));

        this.method_37063(new class_4185((int) (this.field_22789 / 2.15), (int) (this.field_22790 / 4 * 2.25), this.field_22789 / 15, this.field_22790 / 20, new class_2585("Down"), button -> {
            prevPos = getRotatedPos();
            class_2350 direction = class_2350.field_11033;
            pos = pos.method_10093(direction);
            pos90 = pos90.method_10093(direction);
            pos180 = pos180.method_10093(direction);
            pos270 = pos270.method_10093(direction);
            field_22787.field_1724.method_33574(field_22787.field_1724.method_19538().method_1031(0,-1,0));
            updateBlocks();
        }));

        this.method_37063(new class_4185(this.field_22789 / 20 * 15, this.field_22790 / 20 * 15, this.field_22789 / 7, this.field_22790 / 10,new class_2585("Confirm"), button -> {
            // Uses the rotation-0 origin pos, not getRotatedPos(); the rotation travels separately
            // in the packet.
            Networking.send(new CreateDecorationRequestPacket(pos.method_10081(structure.getBuildingPos()),rotation, structure));
            this.field_22787.method_1507(null);
        }));

        this.method_37063(new class_4185((int) (this.field_22789 / 1.15), (int) (this.field_22790 / 6.5), this.field_22789 / 10, this.field_22790 / 10, new class_2585("Rotate"), button -> {
            prevPos = getRotatedPos();
            rotate();
            updateBlocks();

        }));
    }

    /**
     * Any value other than 0, 90 or 180, including -90, wraps back to 0.
     */
    private void rotate(){
        rotation = switch (rotation){
            case 0 -> 90;
            case 90 -> 180;
            case 180 -> -90;
            default -> 0;
        };
    }

    /**
     * Three direction constants map to the unit vectors shown; every other direction, including
     * vertical ones, yields (0,0,1).
     */
    private class_243 getVecForDirection(class_2350 direction){
        return switch (direction){
            case field_11034 -> new class_243(1,0,0);
            case field_11043 -> new class_243(0,0,-1);
            case field_11039 -> new class_243(-1,0,0);
            default -> new class_243(0,0,1);
        };
    }


    public void updateBlocks(){

        // Before any button press prevPos is null, so the first call only writes the structure.
        if(prevPos != null && backup.size() != 0){
            try{
                backup.forEach((pos, state) -> {
                    field_22787.field_1687.method_8501(pos, state);
                    backup.remove(pos);
                });
            }
            catch (ConcurrentModificationException ignored){}
        }

        // Iterates a copy, so hasNext/next never exhaust this.structure and each update starts
        // from the first block.
        StructureReader structure = this.structure.copy();
        while(structure.hasNext()){
            // A indexes the block state to use; B is the offset from the origin.
            Tuple<Integer,class_2382> tuple = structure.next();
            class_2680 state = structure.getState(tuple.getA());
            // The offset is rotated about the origin that matches the current rotation.
            class_2338 pos = BlockPosUtil.rotateBlockPos(rotation, getRotatedPos(), tuple.getB());

            // putIfAbsent keeps the world's original state when a later pass overwrites a position
            // already holding a preview block.
            backup.putIfAbsent(pos, field_22787.field_1687.method_8320(pos));

            // The state is rotated too, with the world, the target position and the player's
            // position passed in.
            field_22787.field_1687.method_8501(pos,
                    BlockPosUtil.rotateBlockState(rotation, state , field_22787.field_1687, pos, field_22787.field_1724.method_19538()));
        }
    }


    /**
     * Picks the origin for the current rotation; -90 reaches the default branch and returns
     * pos270.
     */
    private class_2338 getRotatedPos(){
        return switch (rotation){
            case 0 -> pos;
            case 90 -> pos90;
            case 180 -> pos180;
            default ->  pos270;
        };
    }

    public boolean method_25421() {
        return false;
    }

    /**
     * Sends the finish packet with the first-init position, then writes each backed-up state back.
     */
    public void method_25432() {
        Networking.send(new BuildingPlacingFinishPacket(lastPos));


        try{
            backup.forEach((pos, state) -> {
                field_22787.field_1687.method_8501(pos, state);
                backup.remove(pos);
            });
        }
        catch (ConcurrentModificationException ignored){}

    }
}
