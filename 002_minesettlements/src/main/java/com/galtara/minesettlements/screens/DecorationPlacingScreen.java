/*
 * Previews a decoration structure around the player and lets them shift it, raise or lower it and
 * turn it before requesting its creation from the server. First setup records the player's
 * position, sends BuildingPlacingInitPacket and computes four anchor corners, one for each
 * rotation. Each button moves all anchors in step and calls updateBlocks, which first writes back
 * the states held in backup and then draws the rotated preview. Confirm sends
 * CreateDecorationRequestPacket with the anchor, rotation and reader, and m_7861_ sends
 * BuildingPlacingFinishPacket and writes back every saved state.
 */
package com.galtara.minesettlements.screens;

import com.galtara.minesettlements.entities.civilians.building.StructureReader;
import com.galtara.minesettlements.packets.BuildingPlacingFinishPacket;
import com.galtara.minesettlements.packets.BuildingPlacingInitPacket;
import com.galtara.minesettlements.packets.NetworkHandler;
import com.galtara.minesettlements.packets.buildings.CreateDecorationRequestPacket;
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

public class DecorationPlacingScreen extends Screen {
    private final StructureReader structure;
    /**
     * Set once from the player's position on the first pass of m_7856_. It guards that setup from
     * repeating and is sent in both the init and finish packets.
     */
    private Vec3 lastPos;
    /**
     * One anchor per rotation (0, 90, 180, -90). Moves shift all four together, so switching
     * rotation keeps the preview at the current spot.
     */
    private BlockPos pos;
    private BlockPos pos90;
    private BlockPos pos180;
    private BlockPos pos270;

    /**
     * Acts only as a flag: null until the first button press, so the first updateBlocks draws
     * without restoring.
     */
    private BlockPos prevPos;
    private int rotation = 0;
    /**
     * Pre-preview state of each overwritten position. It is emptied by the restore in updateBlocks
     * and in m_7861_.
     */
    private final Map<BlockPos, BlockState> backup = new HashMap<>();

    public DecorationPlacingScreen(StructureReader reader) {
        super(new TextComponent("Decoration Placing"));
        this.structure = reader;
    }


    @Override
    protected void m_7856_() {
        if (lastPos == null){
            final LocalPlayer player = f_96541_.f_91074_;
            lastPos = player.m_20182_();
            NetworkHandler.sendToServer(new BuildingPlacingInitPacket(lastPos));
            // Int division truncates, so a 6 by 3 structure gives offsets (-3,0,-1) for pos,
            // (1,0,-3) for pos90, (3,0,1) for pos180 and (-1,0,3) for pos270.
            pos = new BlockPos(lastPos).m_142082_(-structure.getSizeX()/2, 0, -structure.getSizeZ()/2);
            pos90 = new BlockPos(lastPos).m_142082_(structure.getSizeZ()/2, 0, -structure.getSizeX()/2);
            pos180 = new BlockPos(lastPos).m_142082_(structure.getSizeX()/2, 0, structure.getSizeZ()/2);
            pos270 = new BlockPos(lastPos).m_142082_(-structure.getSizeZ()/2, 0, structure.getSizeX()/2);
            updateBlocks();
        }

        m_142416_(new ExtendedButton((int) (f_96543_/2.325), f_96544_/4, f_96543_/7, f_96544_/10, new TextComponent("Towards"), button -> {
            // The move direction comes from the player's m_6350_. The player is stepped by the
            // same one-block vector so they stay at the same spot relative to the preview.
            final Direction direction = f_96541_.f_91074_.m_6350_();
            final Vec3 offset = getVecForDirection(direction);
            // Assigned before the anchors change so that the next updateBlocks clears the preview
            // drawn at the old place.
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
        // getVecForDirection has no UP or DOWN case, so the vertical buttons offset the player by
        // (0, ±1, 0) directly.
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
            // Sends the unrotated pos anchor plus getBuildingPos(), the rotation as 0, 90, 180 or
            // -90, and this.structure itself rather than a copy. It then calls m_91152_ with null.
            NetworkHandler.sendToServer(new CreateDecorationRequestPacket(pos.m_141952_(structure.getBuildingPos()), rotation, structure));
            f_96541_.m_91152_(null);
        }));

        m_142416_(new ExtendedButton((int) (f_96543_/1.15), (int) (f_96544_/6.5), f_96543_/10, f_96544_/10, new TextComponent("Rotate"), button -> {
            // prevPos is set so that the blocks drawn under the previous rotation are written back
            // before the new rotation is drawn.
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
     * 0 → 90 → 180 → -90 → 0. Any other value also goes to 0.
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
     * EAST is +X, NORTH is -Z and WEST is -X. SOUTH, UP and DOWN all fall through to +Z.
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
     * Restoring must come before drawing: otherwise positions shared by the old and new footprints
     * would be backed up as preview blocks, and closing would leave them behind.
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

        // The loop advances the reader returned by copy(), not this.structure.
        StructureReader structure = this.structure.copy();
        while (structure.hasNext()) {
            Tuple<Integer, Vec3i> tuple = structure.next();
            // getA() selects the state through getState, and getB() is the offset rotated around
            // the current anchor.
            BlockState state = structure.getState(tuple.getA());
            final BlockPos rotatedPos = BlockPosUtil.rotateBlockPos(rotation, getRotatedPos(), tuple.getB());

            // Only the first read of a position is kept, so overlapping entries cannot overwrite
            // the saved world state with a preview state.
            backup.putIfAbsent(rotatedPos, f_96541_.f_91073_.m_8055_(rotatedPos));
            // The block state is rotated with the same rotation value, and the level, position and
            // player position are passed along.
            f_96541_.f_91073_.m_46597_(rotatedPos, BlockPosUtil.rotateBlockState(rotation, state, f_96541_.f_91073_, rotatedPos, f_96541_.f_91074_.m_20182_()));
        }
    }

    /**
     * 90 gives pos90, 180 gives pos180, 270 or -90 gives pos270, and 0 or any other value gives
     * pos.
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
        // Sends lastPos from first setup rather than the player's current, possibly moved,
        // position.
        NetworkHandler.sendToServer(new BuildingPlacingFinishPacket(lastPos));
        // Writes every saved state back so the preview does not outlast m_7861_.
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
