/*
 * Lets the player lay out a line of positions one block at a time, painting the chosen block at
 * each in the client world, then sends the list to the server. The first init records the player
 * position, seeds posList with it, and sends an init packet. Each move button appends the
 * neighbouring position unless it is already listed, moves the player by the same vector and calls
 * updateBlocks. updateBlocks restores backed-up positions no longer listed and paints every listed
 * one; closing sends a finish packet and restores all backups. Undo, Reset and Confirm trim,
 * restart or submit posList.
 */
package com.galtara.minesettlements.screens;

import com.galtara.minesettlements.packets.BuildingPlacingFinishPacket;
import com.galtara.minesettlements.packets.BuildingPlacingInitPacket;
import com.galtara.minesettlements.packets.buildings.CreateLineRequestPacket;
import com.galtara.minesettlements.packets.networking.Networking;
import com.galtara.minesettlements.utils.WorldUtil;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2585;
import net.minecraft.class_2680;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_746;

public class LineScreen extends class_437 {
    /**
     * Player position at the first init; non-null means setup is done.
     */
    private class_243 lastPos;
    /**
     * Tip of the line; each move steps from here.
     */
    private class_2338 pos;
    private final class_2248 block;
    // Original block states of every position the preview has overwritten
    private final Map<class_2338,class_2680> backup = new HashMap<>();
    /**
     * Ordered path; the move buttons refuse to add a position already present.
     */
    private List<class_2338> posList = new ArrayList<>();
    /**
     * Kept so its active flag can follow posList's size.
     */
    private class_4185 undo;


    public LineScreen(class_2248 block) {
        super(new class_2585("Line Creator"));
        this.block = block;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Runs once, so a later init only adds the buttons again without reseeding the path.
        if(lastPos == null){
            class_746 player = field_22787.field_1724;
            lastPos = player.method_19538();
            pos = new class_2338(lastPos);
            posList.add(pos.method_10062());
            Networking.send(new BuildingPlacingInitPacket(lastPos));
            updateBlocks();
        }
        this.method_37063(new class_4185((int) (this.field_22789 / 2.325), this.field_22790 / 4, this.field_22789 / 7, this.field_22790 / 10, new class_2585("Towards"), button -> {
            class_243 vec3 = getVecForDirection(field_22787.field_1724.method_5735());
            // The neighbour is pos offset by the vector's components, e.g. (1,0,0) from (10,64,5)
            // gives (11,64,5).
            class_2338 moveTo = pos.method_10080(vec3.field_1352,vec3.field_1351,vec3.field_1350);

            // Stepping onto any listed position, including the previous one, does nothing; going
            // back is done with Undo.
            if(posList.contains(moveTo)) return;

            pos = moveTo;
            posList.add(pos.method_10062());

            // The player moves by the same vector so the view follows the tip.
            field_22787.field_1724.method_33574(field_22787.field_1724.method_19538().method_1019(vec3));

            updateBlocks();
        }));

        this.method_37063(new class_4185((int) (this.field_22789 / 2.325), (int) (this.field_22790 / 1.4), this.field_22789 / 7, this.field_22790 / 10, new class_2585("Backwards"), button -> {
            class_243 vec3 = getVecForDirection(field_22787.field_1724.method_5735().method_10153());
            class_2338 moveTo = pos.method_10080(vec3.field_1352,vec3.field_1351,vec3.field_1350);;

            if(posList.contains(moveTo)) return;

            pos = moveTo;
            posList.add(pos.method_10062());

            field_22787.field_1724.method_33574(field_22787.field_1724.method_19538().method_1019(vec3));
            updateBlocks();
        }));

        this.method_37063(new class_4185((int) (this.field_22789 / 4 * 2.53), (int) (this.field_22790 / 2.1), this.field_22789 / 10, this.field_22790 / 10, new class_2585("Right"), button -> {
            class_243 vec3 = getVecForDirection(field_22787.field_1724.method_5735().method_10170());
            class_2338 moveTo = pos.method_10080(vec3.field_1352,vec3.field_1351,vec3.field_1350);;

            if(posList.contains(moveTo)) return;

            pos = moveTo;
            posList.add(pos.method_10062());

            field_22787.field_1724.method_33574(field_22787.field_1724.method_19538().method_1019(vec3));
            updateBlocks();
        }));

        this.method_37063(new class_4185((int) (this.field_22789 / 4 * 1.1), (int) (this.field_22790 / 2.1), this.field_22789 / 10, this.field_22790 / 10, new class_2585("Left"), button -> {
            class_243 vec3 = getVecForDirection(field_22787.field_1724.method_5735().method_10160());
            class_2338 moveTo = pos.method_10080(vec3.field_1352,vec3.field_1351,vec3.field_1350);;

            if(posList.contains(moveTo)) return;

            pos = moveTo;
            posList.add(pos.method_10062());

            field_22787.field_1724.method_33574(field_22787.field_1724.method_19538().method_1019(vec3));
            updateBlocks();
        }));

        this.method_37063(new class_4185((int) (this.field_22789 / 2.15), (int) (this.field_22790 / 4 * 1.75), this.field_22789 / 15, this.field_22790 / 20, new class_2585("Up"), button -> {
            // Up and Down build the vertical vector directly, since getVecForDirection only maps
            // horizontal cases.
            class_243 vec3 = new class_243(0,1,0);
            class_2338 moveTo = pos.method_10080(vec3.field_1352,vec3.field_1351,vec3.field_1350);;

            if(posList.contains(moveTo)) return;

            pos = moveTo;
            posList.add(pos.method_10062());

            field_22787.field_1724.method_33574(field_22787.field_1724.method_19538().method_1019(vec3));
            updateBlocks();
        }));

        this.method_37063(new class_4185((int) (this.field_22789 / 2.15), (int) (this.field_22790 / 4 * 2.25), this.field_22789 / 15, this.field_22790 / 20, new class_2585("Down"), button -> {
            class_243 vec3 = new class_243(0,-1,0);
            class_2338 moveTo = pos.method_10080(vec3.field_1352,vec3.field_1351,vec3.field_1350);;

            if(posList.contains(moveTo)) return;

            pos = moveTo;
            posList.add(pos.method_10062());

            field_22787.field_1724.method_33574(field_22787.field_1724.method_19538().method_1019(vec3));
            updateBlocks();
        }));

        undo = this.method_37063(new class_4185(0, 0, this.field_22789 / 20, this.field_22790 / 20, new class_2585("Undo"), button -> {
            // With [A,B,C] this drops C and sets pos to B; with only [A] the list empties and pos
            // stays A.
            pos = posList.remove(posList.size() - 1);
            if(!posList.isEmpty()) pos = posList.get(posList.size() - 1);
            // Only x and z come from pos; the player's height is kept.
            field_22787.field_1724.method_5814(pos.method_10263(), field_22787.field_1724.method_19538().field_1351, pos.method_10260());
            updateBlocks();
        }));

        this.method_37063(new class_4185(this.field_22789 / 20 * 15, this.field_22790 / 20 * 15, this.field_22789 / 7, this.field_22790 / 10,new class_2585("Confirm"), button -> {
            // Sends the block and the whole ordered list.
            Networking.send(new CreateLineRequestPacket(block, posList));
            this.field_22787.method_1507(null);
        }));

        this.method_37063(new class_4185(0, this.field_22789 / 18 , this.field_22789 / 15, this.field_22790 / 20,new class_2585("Reset"), button -> {
            // The new list holds one position taken from WorldUtil.getDownY at the player's block
            // position; updateBlocks then restores every old position not in it.
            posList = new ArrayList<>();
            posList.add(WorldUtil.getDownY(field_22787.field_1724.method_24515(),field_22787.field_1687).method_10062());
            pos = posList.get(0);
            updateBlocks();
        }));

    }

    /**
     * Three direction constants give the unit vectors shown; any other direction gives (0,0,1).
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
        try{
            // Backups for positions still listed stay, keeping their original states; unlisted
            // ones are written back and dropped, e.g. C after an Undo.
            backup.entrySet().removeIf(entry -> {
                if(posList.contains(entry.getKey())) return false;
                field_22787.field_1687.method_8501(entry.getKey(), entry.getValue());
                return true;
            });

            posList.forEach(b -> {
                // putIfAbsent saves a position's state only the first time, so a position painted
                // earlier never has the preview block stored as its backup.
                backup.putIfAbsent(b.method_10062(), field_22787.field_1687.method_8320(b));
                field_22787.field_1687.method_8501(b, block.method_9564());
            });
        }
        catch (ConcurrentModificationException ignored){}
    }

    @Override
    public void method_25393() {
        // Re-evaluated each time this override runs: Undo is active only while posList holds at
        // least one position.
        undo.field_22763 = posList.size() > 0;
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public void method_25432() {
        Networking.send(new BuildingPlacingFinishPacket(lastPos));

        try{
            // Writes back every saved state before the calls on the player and on field_1761
            // below.
            backup.forEach((pos,state) -> field_22787.field_1687.method_8501(pos,state));
        }
        catch (ConcurrentModificationException ignored){}

        field_22787.field_1724.method_5875(false);
        // When field_1761 is null the final call is skipped.
        if(field_22787.field_1761 == null) return;
        field_22787.field_1761.method_2907(field_22787.field_1761.method_28107());
    }

}
