/*
 * Lets the player mark a box of world cells on the client and preview its removal before asking
 * the server to do it. On first setup, the player's position is stored in lastPos. A zero-size box
 * one unit below that point becomes aabb, and updateBlocks saves each cell's state in backup
 * before writing the default state of Blocks.f_50016_ there. Each button then replaces aabb, keeps
 * the box it had in prevAABB for a one-step Undo, and calls updateBlocks again. Confirm sends the
 * two corners in a CreateDestroyRequestPacket, and m_7861_ sends lastPos in a finish packet and
 * writes every saved state back.
 */
package com.galtara.minesettlements.screens;

import com.galtara.minesettlements.packets.BuildingPlacingFinishPacket;
import com.galtara.minesettlements.packets.BuildingPlacingInitPacket;
import com.galtara.minesettlements.packets.NetworkHandler;
import com.galtara.minesettlements.packets.buildings.CreateDestroyRequestPacket;

import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.gui.widget.ExtendedButton;

public class AreaDestroyerScreen extends Screen {
    /**
     * Set only on the first m_7856_ run. The null test there keeps later runs from redoing the
     * start state, and m_7861_ sends this same value.
     */
    private Vec3 lastPos;
    private ExtendedButton undo;
    /**
     * Holds only the box from before the latest change, so Undo can step back one change at most.
     */
    private AABB prevAABB;
    /**
     * Original state of every cell that updateBlocks has written, keyed by the m_7949_ form of its
     * position. Undo and Reset take entries out as they write them back.
     */
    private Map<BlockPos, BlockState> backup = new HashMap<>();
    private AABB aabb;
    public AreaDestroyerScreen() {
        super(new TextComponent("Area Destroyer"));
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // If this runs again with lastPos already set, only the buttons are added again. The box,
        // the backup and the init packet are not redone.
        if (lastPos == null) {
            LocalPlayer player = f_96541_.f_91074_;
            lastPos = player.m_20182_();
            // Both corners are lastPos lowered by one in y. For example, lastPos (10.5, 64, 3.5)
            // gives a zero-size box at (10.5, 63, 3.5).
            aabb = new AABB(lastPos.m_82520_(0, -1, 0), lastPos.m_82520_(0, -1, 0));
            NetworkHandler.sendToServer(new BuildingPlacingInitPacket(lastPos));
            updateBlocks();
        }

        // Each direction button first saves aabb in prevAABB. It then turns the player's m_6350_
        // facing into a unit vector and uses it to build the new box through m_82369_. The
        // player's m_20182_ position plus the same vector goes to m_146884_, and the preview is
        // redrawn.
        m_142416_(new ExtendedButton((int) (this.f_96543_ / 2.325), this.f_96544_ / 4, this.f_96543_ / 7, this.f_96544_ / 10, new TextComponent("Towards"), (button) -> {
            prevAABB = aabb;
            Vec3 offset = getVecForDirection(f_96541_.f_91074_.m_6350_());
            aabb = aabb.m_82369_(offset);

            f_96541_.f_91074_.m_146884_(f_96541_.f_91074_.m_20182_().m_82549_(offset));
            updateBlocks();
        }));
        m_142416_(new ExtendedButton((int) (this.f_96543_ / 2.325), (int) (this.f_96544_ / 1.4), this.f_96543_ / 7, this.f_96544_ / 10, new TextComponent("Backwards"), (button) -> {
            prevAABB = aabb;
            // Same steps as Towards, but the facing goes through m_122424_ before it is converted.
            Vec3 offset = getVecForDirection(f_96541_.f_91074_.m_6350_().m_122424_());

            aabb = aabb.m_82369_(offset);
            f_96541_.f_91074_.m_146884_(f_96541_.f_91074_.m_20182_().m_82549_(offset));
            updateBlocks();
        }));
        // Right and Left differ from Towards only in the facing going through m_122427_ or
        // m_122428_ first.
        m_142416_(new ExtendedButton((int) (this.f_96543_ / 4 * 2.53), (int) (this.f_96544_ / 2.1), this.f_96543_ / 10, this.f_96544_ / 10, new TextComponent("Right"), (button) -> {
            prevAABB = aabb;
            Vec3 offset = getVecForDirection(f_96541_.f_91074_.m_6350_().m_122427_());

            aabb = aabb.m_82369_(offset);
            f_96541_.f_91074_.m_146884_(f_96541_.f_91074_.m_20182_().m_82549_(offset));
            updateBlocks();
        }));
        m_142416_(new ExtendedButton((int) (this.f_96543_ / 4 * 1.1), (int) (this.f_96544_ / 2.1), this.f_96543_ / 10, this.f_96544_ / 10, new TextComponent("Left"), (button) -> {
            prevAABB = aabb;
            Vec3 offset = getVecForDirection(f_96541_.f_91074_.m_6350_().m_122428_());
            aabb = aabb.m_82369_(offset);
            f_96541_.f_91074_.m_146884_(f_96541_.f_91074_.m_20182_().m_82549_(offset));
            updateBlocks();
        }));

        // Up and Down do not use getVecForDirection. They apply a fixed y step of +1 or -1 to both
        // the box and the player's position.
        m_142416_(new ExtendedButton((int) (this.f_96543_ / 2.15), (int) (this.f_96544_ / 4 * 1.75), this.f_96543_ / 15, this.f_96544_ / 20, new TextComponent("Up"), (button) -> {
            prevAABB = aabb;
            aabb = aabb.m_82363_(0, 1, 0);
            f_96541_.f_91074_.m_146884_(f_96541_.f_91074_.m_20182_().m_82520_(0, 1, 0));
            updateBlocks();
        }));
        m_142416_(new ExtendedButton((int) (this.f_96543_ / 2.15), (int) (this.f_96544_ / 4 * 2.25), this.f_96543_ / 15, this.f_96544_ / 20, new TextComponent("Down"), (button) -> {
            prevAABB = aabb;
            aabb = aabb.m_82363_(0, -1, 0);
            f_96541_.f_91074_.m_146884_(f_96541_.f_91074_.m_20182_().m_82520_(0, -1, 0));
            updateBlocks();
        }));

        undo = m_142416_(new ExtendedButton(0, 0, this.f_96543_ / 20, this.f_96544_ / 20, new TextComponent("Undo"), (button) -> {
            // prevAABB is null before the first change and after any Undo or Reset, so in those
            // cases there is no box to go back to.
            if (prevAABB == null) return;
            // Cells of the current box outside the previous one get their backed-up states back.
            Set<BlockPos> kept = BlockPos.m_121921_(prevAABB).map(BlockPos::m_7949_).collect(Collectors.toSet());
            BlockPos.m_121921_(aabb).filter(b -> !kept.contains(b)).forEach(b -> {
                f_96541_.f_91073_.m_46597_(b, backup.get(b));
                backup.remove(b);
            });
            // After Undo, prevAABB is null, so a second Undo returns above and m_96624_ disables
            // this button until the next move.
            aabb = prevAABB;
            prevAABB = null;
            // The cells of the restored box still have backup entries, so putIfAbsent keeps their
            // original states instead of the states just written.
            updateBlocks();
        }));
        m_142416_(new ExtendedButton((this.f_96543_ / 20) * 15, (this.f_96544_ / 20) * 15, this.f_96543_ / 7, this.f_96544_ / 10, new TextComponent("Confirm"), (button) -> {
            // The first three coordinate fields of aabb give one corner and the last three the
            // opposite one, each made into a BlockPos. After the packet is sent, null is passed to
            // m_91152_.
            NetworkHandler.sendToServer(new CreateDestroyRequestPacket(new BlockPos(aabb.f_82288_, aabb.f_82289_, aabb.f_82290_), new BlockPos(aabb.f_82291_, aabb.f_82292_, aabb.f_82293_)));
            f_96541_.m_91152_(null);
        }));

        m_142416_(new ExtendedButton(0, this.f_96543_ / 18, this.f_96543_ / 15, this.f_96544_ / 20, new TextComponent("Reset"), (button) -> {
            // Clearing prevAABB first turns Undo off, because the box it held would not match the
            // new starting box.
            prevAABB = null;
            // Every cell of the current box gets its original state back and leaves backup, so
            // later writes record fresh states.
            BlockPos.m_121921_(aabb).forEach(b -> {
                f_96541_.f_91073_.m_46597_(b, backup.get(b));
                backup.remove(b);
            });
            // getDownY is called twice with the same position while the world is unchanged, so
            // both corners match. If the cell under the player fails m_60795_ at once, the offset
            // is -1.
            aabb = new AABB(f_96541_.f_91074_.m_20182_().m_82520_(0, getDownY(f_96541_.f_91074_.m_142538_()), 0), f_96541_.f_91074_.m_20182_().m_82520_(0, getDownY(f_96541_.f_91074_.m_142538_()), 0));
            updateBlocks();
        }));
    }

    /**
     * Moves pos down through m_7495_ while that next position's state passes m_60795_, lowering i
     * by one for each step, then subtracts one more. For example, two passing steps return -3.
     */
    private int getDownY(BlockPos pos) {
        int i = 0;
        while (f_96541_.f_91073_.m_8055_(pos.m_7495_()).m_60795_()) {
            pos = pos.m_7495_();
            i--;
        }
        return i - 1;
    }

    /**
     * EAST maps to +x, WEST to -x and NORTH to -z. Every other value, including UP and DOWN, falls
     * to +z.
     */
    private Vec3 getVecForDirection(Direction direction) {
        return switch (direction) {
            case EAST -> new Vec3(1, 0, 0);
            case NORTH -> new Vec3(0, 0, -1);
            case WEST -> new Vec3(-1, 0, 0);
            default -> new Vec3(0, 0, 1);
        };
    }

    /**
     * For each position m_121921_ gives for aabb, putIfAbsent keeps only the first state seen. A
     * cell that is written again therefore never has its original overwritten by the preview
     * state.
     */
    public void updateBlocks() {
        BlockPos.m_121921_(aabb).forEach(b -> {
            backup.putIfAbsent(b.m_7949_(), f_96541_.f_91073_.m_8055_(b));
            f_96541_.f_91073_.m_46597_(b, Blocks.f_50016_.m_49966_());
        });
    }

    @Override
    public void m_96624_() {
        // Worked out again each time this runs, so Undo is enabled only while a prior box exists.
        // It relies on undo having been set in m_7856_.
        undo.f_93623_ = prevAABB != null;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_7861_() {
        // Sends the position stored at first setup, not the player's current one, which the
        // buttons may have moved.
        NetworkHandler.sendToServer(new BuildingPlacingFinishPacket(lastPos));
        try {
            // Writes each saved original state back, removing the preview from every cell still
            // listed in backup.
            backup.forEach((pos, state) -> f_96541_.f_91073_.m_46597_(pos, state));
        } catch (ConcurrentModificationException e) {

        }
    }
}
