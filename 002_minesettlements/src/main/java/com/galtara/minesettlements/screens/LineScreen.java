/*
 * Lets the player lay out a line of blocks one step at a time on the client, then send it to the
 * server. Direction buttons extend posList from its end pos, refuse any position already on it,
 * and shift the player by the same step. Undo drops the last position and Reset starts over from
 * one position. After each change updateBlocks writes the block at every line position and saves
 * the prior states in backup, writing them back for positions that leave the line. Confirm sends
 * block and posList in a CreateLineRequestPacket, and m_7861_ writes every saved state back.
 */
package com.galtara.minesettlements.screens;

import com.galtara.minesettlements.packets.BuildingPlacingFinishPacket;
import com.galtara.minesettlements.packets.BuildingPlacingInitPacket;
import com.galtara.minesettlements.packets.NetworkHandler;
import com.galtara.minesettlements.packets.buildings.CreateLineRequestPacket;
import com.galtara.minesettlements.utils.WorldUtil;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.gui.widget.ExtendedButton;

public class LineScreen extends Screen
{
    /**
     * Holds, for each position updateBlocks has written to, the state read before the first write;
     * an entry is written back and dropped once its position leaves posList, and m_7861_ writes
     * all remaining ones back.
     */
    private final Map<BlockPos, BlockState> backup = new HashMap<>();
    /**
     * Line positions in the order they were added, with the current end last; Undo removes from
     * the tail, and Reset swaps in a new list, so this field is not final.
     */
    private List<BlockPos> posList = new ArrayList<>();
    /**
     * Set only on the first m_7856_ run and never changed afterwards, so the init and finish
     * packets carry the same position.
     */
    private Vec3 lastPos;
    /**
     * Current end of the line; every step button moves from here, not from the player's position.
     */
    private BlockPos pos;
    private ExtendedButton undo;
    private final Block block;

    public LineScreen(Block block)
    {
        super(new TextComponent("Line Creator"));
        this.block = block;
    }

    /**
     * The null check on lastPos makes the start-up work run once, so a later call only adds the
     * buttons again and keeps the line already drawn. Sizes use integer division before any
     * scaling; with f_96543_ = 430 and f_96544_ = 240, Towards sits at x 184, y 60 with size 61 by
     * 24.
     */
    @Override
    protected void m_7856_()
    {
        super.m_7856_();
        if(lastPos == null)
        {
            LocalPlayer player = f_96541_.f_91074_;
            lastPos = player.m_20182_();
            pos = new BlockPos(lastPos);
            posList.add(pos.m_7949_());
            NetworkHandler.sendToServer(new BuildingPlacingInitPacket(lastPos));

            updateBlocks();
        }

        m_142416_(new ExtendedButton((int) (f_96543_ / 2.325), f_96544_ / 4, f_96543_ / 7, f_96544_ / 10,
                new TextComponent("Towards"), button -> {
            // Steps one block along the player's m_6350_ facing, mapped through
            // getVecForDirection, so Towards follows wherever the player faces at the moment of
            // the press.
            Vec3 vec3 = getVecForDirection(f_96541_.f_91074_.m_6350_());
            BlockPos moveTo = pos.m_142022_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
            // A step onto a position already in posList is dropped with no change to pos, the list
            // or the player, so the line never revisits a block; every step button repeats this
            // check.
            if(posList.contains(moveTo)) return;
            this.pos = moveTo;
            posList.add(pos.m_7949_());
            // The player's position, shifted by the same one-block vector, goes to m_146884_,
            // matching the step taken by pos.
            f_96541_.f_91074_.m_146884_(f_96541_.f_91074_.m_20182_().m_82549_(vec3));
            updateBlocks();
        }));


        // In the 430 by 240 example Backwards sits at y (int)(240 / 1.4) = 171 and steps along the
        // facing returned by m_122424_.
        m_142416_(new ExtendedButton((int) (f_96543_ / 2.325), (int) (f_96544_ / 1.4), f_96543_ / 7, f_96544_ / 10,
                new TextComponent("Backwards"), button -> {
            Direction direction = f_96541_.f_91074_.m_6350_();
            direction = direction.m_122424_();
            Vec3 vec3 = getVecForDirection(direction);

            BlockPos moveTo = pos.m_142022_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
            if(posList.contains(moveTo)) return;
            this.pos = moveTo;
            posList.add(pos.m_7949_());
            f_96541_.f_91074_.m_146884_(f_96541_.f_91074_.m_20182_().m_82549_(vec3));
            updateBlocks();
        }));

        // Width is divided by 4 before scaling, so with f_96543_ = 430 the x is (int)(107 * 2.53)
        // = 270, and y is (int)(240 / 2.1) = 114.
        m_142416_(new ExtendedButton((int) ((f_96543_ / 4) * 2.53), (int) (f_96544_ / 2.1), f_96543_ / 10, f_96544_ / 10,
                new TextComponent("Right"), button -> {
            Direction direction = f_96541_.f_91074_.m_6350_().m_122427_();

            Vec3 vec3 = getVecForDirection(direction);

            BlockPos moveTo = pos.m_142022_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
            if(posList.contains(moveTo)) return;
            this.pos = moveTo;
            posList.add(pos.m_7949_());
            f_96541_.f_91074_.m_146884_(f_96541_.f_91074_.m_20182_().m_82549_(vec3));
            updateBlocks();
        }));

        // Same row as Right; with f_96543_ = 430 the x is (int)(107 * 1.1) = 117.
        m_142416_(new ExtendedButton((int) ((f_96543_ / 4) * 1.1), (int) (f_96544_ / 2.1), f_96543_ / 10, f_96544_ / 10,
                new TextComponent("Left"), button -> {
            Direction direction = f_96541_.f_91074_.m_6350_().m_122428_();
            Vec3 vec3 = getVecForDirection(direction);

            BlockPos moveTo = pos.m_142022_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
            if(posList.contains(moveTo)) return;
            this.pos = moveTo;
            posList.add(pos.m_7949_());
            f_96541_.f_91074_.m_146884_(f_96541_.f_91074_.m_20182_().m_82549_(vec3));

            updateBlocks();
        }));

        // Up and Down use fixed vertical vectors and ignore the player's facing; with f_96544_ =
        // 240, Up is at y (int)(60 * 1.75) = 105 and Down at 135.
        m_142416_(new ExtendedButton((int) (f_96543_ / 2.15), (int) (f_96544_ / 4 * 1.75), f_96543_ / 15, f_96544_ / 20,
                new TextComponent("Up"), button -> {
            Vec3 vec3 = new Vec3(0, 1, 0);
            BlockPos moveTo = pos.m_142022_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
            if(posList.contains(moveTo)) return;
            this.pos = moveTo;
            posList.add(pos.m_7949_());
            f_96541_.f_91074_.m_146884_(f_96541_.f_91074_.m_20182_().m_82549_(vec3));

            updateBlocks();
        }));
        m_142416_(new ExtendedButton((int) (f_96543_ / 2.15), (int) (f_96544_ / 4 * 2.25), f_96543_ / 15, f_96544_ / 20,
                new TextComponent("Down"), button -> {
            Vec3 vec3 = new Vec3(0, -1, 0);
            BlockPos moveTo = pos.m_142022_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
            if(posList.contains(moveTo)) return;
            this.pos = moveTo;

            posList.add(pos.m_7949_());
            f_96541_.f_91074_.m_146884_(f_96541_.f_91074_.m_20182_().m_82549_(vec3));

            updateBlocks();
        }));

        // Placed at the top-left corner; the removal below needs a non-empty posList, which is the
        // condition m_96624_ writes into undo.f_93623_.
        this.undo = this.m_142416_(new ExtendedButton(0, 0, f_96543_ / 20, f_96544_ / 20,
                new TextComponent("Undo"), button -> {
            // pos becomes the new end of the line (the removed position if none is left); the
            // player keeps their current height and only x and z are taken from it.
            BlockPos removed = posList.remove(posList.size() - 1);
            pos = posList.isEmpty() ? removed : posList.get(posList.size() - 1);
            f_96541_.f_91074_.m_6034_(pos.m_123341_(), f_96541_.f_91074_.m_20182_().f_82480_, pos.m_123343_());
            updateBlocks();
        }));

        // Sends block and the current posList; the blocks drawn locally are not cleared here but
        // written back by m_7861_ from backup.
        this.m_142416_(new ExtendedButton((f_96543_ / 20) * 15, (f_96544_ / 20) * 15, f_96543_ / 7, f_96544_ / 10,
                new TextComponent("Confirm"), button -> {
            NetworkHandler.sendToServer(new CreateLineRequestPacket(block, posList));
            f_96541_.m_91152_(null);
        }));

        // Replaces posList with one position from WorldUtil.getDownY at the player's block
        // position; the old positions stay keys in backup but are not in the new list, so
        // updateBlocks writes their saved states back.
        this.m_142416_(new ExtendedButton(0, f_96543_ / 18, f_96543_ / 15, f_96544_ / 20,
                new TextComponent("Reset"), button -> {
            posList = new ArrayList<>();
            BlockPos pos1 = WorldUtil.getDownY(f_96541_.f_91074_.m_142538_(), f_96541_.f_91073_);
            posList.add(pos1.m_7949_());
            pos = pos1.m_7949_();
            updateBlocks();
        }));
    }

    /**
     * EAST gives +x, NORTH -z and WEST -x; every other Direction, SOUTH and also UP and DOWN,
     * falls to the default +z.
     */
    private Vec3 getVecForDirection(Direction direction)
    {
        Vec3 vec3;

        switch (direction)
        {
            case EAST:
                vec3 = new Vec3(1, 0, 0);
                break;
            case NORTH:
                vec3 = new Vec3(0, 0, -1);
                break;
            case WEST:
                vec3 = new Vec3(-1, 0, 0);
                break;
            default:
                vec3 = new Vec3(0, 0, 1);
        }
        return vec3;
    }

    // Restores blocks that are no longer part of the line and previews the line on the client
    public void updateBlocks()
    {
        try
        {
            // First pass: a backed-up position that is no longer in posList gets its saved state
            // written back and its entry removed, which is how Undo and Reset take blocks out of
            // the preview.
            backup.entrySet().removeIf(entry -> {
                if(!posList.contains(entry.getKey())) {
                    f_96541_.f_91073_.m_46597_(entry.getKey(), entry.getValue());
                    return true;
                }
                return false;
            });

            posList.forEach(b ->
            {
                // putIfAbsent keeps the state read before the first write; a plain put on a later
                // call would save the line block itself and lose the earlier state.
                backup.putIfAbsent(b.m_7949_(), f_96541_.f_91073_.m_8055_(b));

                f_96541_.f_91073_.m_46597_(b, block.m_49966_());
            });
        }
        catch (ConcurrentModificationException ignored) {}
    }

    /**
     * Recomputed on each call, so undo.f_93623_ is true exactly when posList holds at least one
     * position.
     */
    @Override
    public void m_96624_()
    {
        this.undo.f_93623_ = posList.size() > 0;
    }

    @Override
    public boolean m_7043_()
    {
        return false;
    }

    /**
     * Sends the finish packet with the same lastPos used at start, then writes back every saved
     * state, including positions still on the line. The local preview is therefore removed whether
     * or not Confirm was pressed, and the line reaches the server only through the Confirm packet.
     */
    @Override
    public void m_7861_()
    {
        NetworkHandler.sendToServer(new BuildingPlacingFinishPacket(lastPos));

        try
        {
            this.backup.forEach((pos, state) -> f_96541_.f_91073_.m_46597_(pos, state));
        }
        catch (ConcurrentModificationException ignored) {}

        f_96541_.f_91074_.m_20242_(false);


        // With f_91072_ null the method ends here, after the blocks are restored and
        // m_20242_(false) has run.
        if(f_96541_.f_91072_ == null) return;
        f_96541_.f_91072_.m_105279_(f_96541_.f_91072_.m_105294_());
    }
}
