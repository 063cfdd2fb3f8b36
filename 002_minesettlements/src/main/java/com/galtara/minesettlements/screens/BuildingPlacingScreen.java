/*
 * Previews a structure block by block around the player and lets them shift it, raise or lower it
 * and turn it before confirming placement. On first setup it records the player's position and
 * sends BuildingPlacingInitPacket to the server. It then derives four anchor corners from the
 * structure's half-sizes, one for each rotation. Every button press shifts all four anchors
 * together and calls updateBlocks, which writes back the states kept in backup and then draws the
 * rotated preview, saving each overwritten state the first time that position is touched. Confirm
 * sends the anchor plus getBuildingPos() and the rotation to the server, while m_7861_ sends
 * BuildingPlacingFinishPacket and writes back every saved state.
 */
package com.galtara.minesettlements.screens;

import com.galtara.minesettlements.entities.civilians.AI.Job;
import com.galtara.minesettlements.entities.civilians.building.StructureReader;
import com.galtara.minesettlements.packets.BuildingPlacingFinishPacket;
import com.galtara.minesettlements.packets.BuildingPlacingInitPacket;
import com.galtara.minesettlements.packets.NetworkHandler;
import com.galtara.minesettlements.packets.buildings.PlaceBuildingPacket;
import com.galtara.minesettlements.utils.BlockPosUtil;
import com.galtara.minesettlements.utils.Tuple;

import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.gui.widget.ExtendedButton;

public class BuildingPlacingScreen extends Screen {
    private final StructureReader structure;
    /**
     * Player position captured on the first pass through m_7856_. While it is non-null it stops
     * that setup from running again, and both the init and finish packets carry it.
     */
    private Vec3 lastPos;
    /**
     * Anchor corners for rotations 0, 90, 180 and -90 (pos270). getRotatedPos picks one of them,
     * and every move shifts all four so that a later rotation lands at the current location.
     */
    private BlockPos pos;
    private BlockPos pos90;
    private BlockPos pos180;
    private BlockPos pos270;

    /**
     * Only its nullness is read. It stays null until the first button press, so the first
     * updateBlocks call skips the restore step.
     */
    private BlockPos prevPos;
    /**
     * Cycled through 0, 90, 180 and -90 by rotate(). The value goes unchanged to BlockPosUtil and
     * to PlaceBuildingPacket.
     */
    private int rotation = 0;
    private final String name;
    private final Job job;
    /**
     * Original state of every position the preview has overwritten, keyed by position. Each
     * restore in updateBlocks and in m_7861_ removes its entries.
     */
    private final Map<BlockPos, BlockState> backup = new HashMap<>();
    private final BlockState state;

    public BuildingPlacingScreen(String name, StructureReader reader, BlockState state, Job job) {
        super(new TextComponent("Building Placing"));
        this.structure = reader;
        this.state = state;
        this.job = job;
        this.name = name;
    }


    @Override
    protected void m_7856_() {
        if (lastPos == null){
            final LocalPlayer player = f_96541_.f_91074_;
            lastPos = player.m_20182_();
            NetworkHandler.sendToServer(new BuildingPlacingInitPacket(lastPos));
            // Half-sizes use int division, which truncates toward zero. With sizeX 7 and sizeZ 5
            // the offsets are (-3,0,-2) for pos, (2,0,-3) for pos90, (3,0,2) for pos180 and
            // (-2,0,3) for pos270. For 90 and 270 the X and Z sizes swap roles.
            pos = new BlockPos(lastPos).m_142082_(-structure.getSizeX()/2, 0, -structure.getSizeZ()/2);
            pos90 = new BlockPos(lastPos).m_142082_(structure.getSizeZ()/2, 0, -structure.getSizeX()/2);
            pos180 = new BlockPos(lastPos).m_142082_(structure.getSizeX()/2, 0, structure.getSizeZ()/2);
            pos270 = new BlockPos(lastPos).m_142082_(-structure.getSizeZ()/2, 0, structure.getSizeX()/2);
            updateBlocks();
        }

        // Each horizontal button takes a Direction from the player's m_6350_, transformed in all
        // but this one. It shifts all four anchors one block that way, moves the player by the
        // matching unit vector from getVecForDirection, then redraws.
        m_142416_(new ExtendedButton((int) (f_96543_/2.325), f_96544_/4, f_96543_/7, f_96544_/10, new TextComponent("Towards"), button -> {
            final Direction direction = f_96541_.f_91074_.m_6350_();
            final Vec3 offset = getVecForDirection(direction);
            // prevPos is set before the anchors move, so updateBlocks runs its restore step and
            // the old preview is cleared.
            prevPos = getRotatedPos();
            pos = pos.m_142300_(direction);
            pos90 = pos90.m_142300_(direction);
            pos180 = pos180.m_142300_(direction);
            pos270 = pos270.m_142300_(direction);
            f_96541_.f_91074_.m_146884_(f_96541_.f_91074_.m_20182_().m_82549_(offset));
            updateBlocks();
        }));
        m_142416_(new ExtendedButton((int) (f_96543_/2.325), (int) (f_96544_/1.4), f_96543_/7, f_96544_/10, new TextComponent("Backwards"), button -> {
            final Direction direction = f_96541_.f_91074_.m_6350_().m_122424_();
            final Vec3 offset = getVecForDirection(direction);
            prevPos = getRotatedPos();
            pos = pos.m_142300_(direction);
            pos90 = pos90.m_142300_(direction);
            pos180 = pos180.m_142300_(direction);
            pos270 = pos270.m_142300_(direction);
            f_96541_.f_91074_.m_146884_(f_96541_.f_91074_.m_20182_().m_82549_(offset));
            updateBlocks();
        }));
        m_142416_(new ExtendedButton((int) (f_96543_/4*2.53), (int) (f_96544_/2.1), f_96543_/10, f_96544_/10, new TextComponent("Right"), button -> {
            final Direction direction = f_96541_.f_91074_.m_6350_().m_122427_();
            final Vec3 offset = getVecForDirection(direction);
            prevPos = getRotatedPos();
            pos = pos.m_142300_(direction);
            pos90 = pos90.m_142300_(direction);
            pos180 = pos180.m_142300_(direction);
            pos270 = pos270.m_142300_(direction);
            f_96541_.f_91074_.m_146884_(f_96541_.f_91074_.m_20182_().m_82549_(offset));
            updateBlocks();
        }));
        m_142416_(new ExtendedButton((int) (f_96543_/4*1.1), (int) (f_96544_/2.1), f_96543_/10, f_96544_/10, new TextComponent("Left"), button -> {
            final Direction direction = f_96541_.f_91074_.m_6350_().m_122428_();
            final Vec3 offset = getVecForDirection(direction);
            prevPos = getRotatedPos();
            pos = pos.m_142300_(direction);
            pos90 = pos90.m_142300_(direction);
            pos180 = pos180.m_142300_(direction);
            pos270 = pos270.m_142300_(direction);
            f_96541_.f_91074_.m_146884_(f_96541_.f_91074_.m_20182_().m_82549_(offset));
            updateBlocks();
        }));

        // Vertical moves shift the anchors by Direction.UP or DOWN and move the player by an
        // explicit (0, ±1, 0), because getVecForDirection has no vertical case.
        m_142416_(new ExtendedButton((int) (f_96543_/2.15), (int) (f_96544_/4*1.75), f_96543_/15, f_96544_/20, new TextComponent("Up"), button -> {
            prevPos = getRotatedPos();
            Direction direction = Direction.UP;
            pos = pos.m_142300_(direction);
            pos90 = pos90.m_142300_(direction);
            pos180 = pos180.m_142300_(direction);
            pos270 = pos270.m_142300_(direction);
            f_96541_.f_91074_.m_146884_(f_96541_.f_91074_.m_20182_().m_82520_(0.0d, 1.0d, 0.0d));
            updateBlocks();
        }));

        m_142416_(new ExtendedButton((int) (f_96543_/2.15), (int) (f_96544_/4*2.25), f_96543_/15, f_96544_/20, new TextComponent("Down"), button -> {
            prevPos = getRotatedPos();
            Direction direction = Direction.DOWN;
            pos = pos.m_142300_(direction);
            pos90 = pos90.m_142300_(direction);
            pos180 = pos180.m_142300_(direction);
            pos270 = pos270.m_142300_(direction);
            f_96541_.f_91074_.m_146884_(f_96541_.f_91074_.m_20182_().m_82520_(0.0d, -1.0d, 0.0d));
            updateBlocks();
        }));

        m_142416_(new ExtendedButton(f_96543_/20*15, f_96544_/20*15, f_96543_/7, f_96544_/10, new TextComponent("Confirm"), button -> {
            // The unrotated pos anchor plus getBuildingPos() is sent whatever the rotation,
            // together with rotation as 0, 90, 180 or -90.
            NetworkHandler.sendToServer(new PlaceBuildingPacket(name, pos.m_141952_(structure.getBuildingPos()), state, job, rotation));
            f_96541_.m_91152_(null);
        }));

        m_142416_(new ExtendedButton((int) (f_96543_/1.15), (int) (f_96544_/6.5), f_96543_/10, f_96544_/10, new TextComponent("Rotate"), button -> {
            // Setting prevPos first makes updateBlocks write back the blocks drawn under the old
            // rotation before it draws under the new one.
            prevPos = getRotatedPos();
            rotate();
            updateBlocks();
        }));

    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    /**
     * Four presses return to 0: 0 → 90 → 180 → -90 → 0. Any value outside the first three cases
     * also resets to 0.
     */
    private void rotate(){
        rotation = switch (rotation) {
            case 0 -> 90;
            case 90 -> 180;
            case 180 -> -90;
            default -> 0;
        };
    }

    /**
     * Unit step for moving the player: EAST gives +X, NORTH gives -Z and WEST gives -X. Every
     * other value, SOUTH and also UP or DOWN, falls to +Z.
     */
    private Vec3 getVecForDirection(Direction direction){
        return switch (direction) {
            case EAST -> new Vec3(1.0d, 0.0d, 0.0d);
            case NORTH -> new Vec3(0.0d, 0.0d, -1.0d);
            case WEST -> new Vec3(-1.0d, 0.0d, 0.0d);
            default -> new Vec3(0.0d, 0.0d, 1.0d);
        };
    }

    /**
     * Two phases in this order: write back the saved states, then draw the preview at
     * getRotatedPos(). Restoring first means the states captured in the second phase are the
     * world's own rather than leftover preview blocks where old and new footprints overlap.
     */
    public void updateBlocks(){
        if (prevPos != null && backup.size() != 0){
            try {
                backup.forEach((pos, state) -> {
                    f_96541_.f_91073_.m_46597_(pos, state);
                    backup.remove(pos);
                });
            } catch (ConcurrentModificationException ignored){
                // every entry has been restored by the time the modification is detected
            }
        }

        // Each call walks the reader returned by copy(), calling hasNext and next on it rather
        // than on this.structure.
        StructureReader structure = this.structure.copy();
        while (structure.hasNext()) {
            Tuple<Integer, Vec3i> tuple = structure.next();
            // getA() is handed to getState for the block state. getB() is the offset that
            // rotateBlockPos turns into a world position from the current anchor.
            BlockState state = structure.getState(tuple.getA());
            final BlockPos rotatedPos = BlockPosUtil.rotateBlockPos(rotation, getRotatedPos(), tuple.getB());

            // putIfAbsent keeps the first state read for a position, so when two structure entries
            // land on the same position the backup never ends up holding a preview state.
            backup.putIfAbsent(rotatedPos, f_96541_.f_91073_.m_8055_(rotatedPos));
            // The state is rotated by the same rotation, with the level, the target position and
            // the player's current position passed in.
            f_96541_.f_91073_.m_46597_(rotatedPos, BlockPosUtil.rotateBlockState(rotation, state, f_96541_.f_91073_, rotatedPos, f_96541_.f_91074_.m_20182_()));
        }
    }

    /**
     * Maps rotation to its anchor: 90 gives pos90, 180 gives pos180, 270 or -90 gives pos270, and
     * 0 or anything else gives pos.
     */
    private BlockPos getRotatedPos(){
        return switch (rotation){
            case 90 -> pos90;
            case 180 -> pos180;
            case 270, -90 -> pos270;
            default -> pos;
        };
    }
    @Override
    public void m_7861_() {
        // lastPos is the position from first setup, not the player's current one, even though the
        // move buttons have shifted the player since.
        NetworkHandler.sendToServer(new BuildingPlacingFinishPacket(lastPos));
        // Writes every saved state back so that no preview blocks are left after m_7861_ runs.
        try {
            backup.forEach((pos, state) -> {
                f_96541_.f_91073_.m_46597_(pos, state);
                backup.remove(pos);
            });
        } catch (ConcurrentModificationException ignored){
            // every entry has been restored by the time the modification is detected
        }
    }
}
