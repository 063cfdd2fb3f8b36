/*
 * Builds a greedy Path between two block positions by walking one cell at a time, first along x,
 * then along z. Both endpoints are first raised to the lowest open cell, one passing m_60795_, at
 * or above them. The constructor runs findPath at once, so getPath is ready after construction.
 * findPath advances the start field itself, stepping down one block, climbing one block or
 * side-stepping, and it can stop early; the Path still names end as its target.
 */
package com.galtara.minesettlements.entities.civilians.pathfinding;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;

public class Pathfinder {

    private final Level level;
    /**
     * Not final: findPath moves it along the walk, so after construction it holds the last cell
     * reached, not the original start.
     */
    private BlockPos start;
    private final BlockPos end;
    private Path path;

    public Pathfinder(Level level, BlockPos start, BlockPos end) {
        this.level = level;
        this.start = getSmartY(start);
        this.end = getSmartY(end);
        findPath();
    }

    public BlockPos getSmartY(BlockPos p) {
        // A position that is already open is returned unchanged.
        while (!level.m_8055_(p).m_60795_())
            p = p.m_7494_();
        return p;
    }

    public void findPath() {
        List<Node> nodes = new ArrayList<>();
        // Ends once x and z match end's; y may still differ.
        while (start.m_123341_() != end.m_123341_() || start.m_123343_() != end.m_123343_()) {
            BlockPos nextPos = start.m_142300_(getNextDirection());
            BlockState state = level.m_8055_(nextPos);
            // When the cell under the next step is open, start drops one block into it; only one
            // block is descended per step.
            if (level.m_8055_(nextPos.m_7495_()).m_60795_()) {
                start = nextPos.m_7495_();
                nodes.add(new Node(start.m_123341_(), start.m_123342_(), start.m_123343_()));
            } else {
                if (!state.m_60795_()) {
                    // If the cell above the obstacle is open, the cell above start is recorded
                    // first, then start moves onto the obstacle's top. Otherwise, when moving along x,
                    // it side-steps using m_122427_() of the current direction if that cell is open;
                    // in any other case the path ends here.
                    BlockPos blockPos = nextPos.m_7494_();
                    if (level.m_8055_(blockPos).m_60795_()) {
                        start = start.m_7494_();
                        nodes.add(new Node(start.m_123341_(), start.m_123342_(), start.m_123343_()));
                        start = blockPos;
                    } else {
                        Direction dir = getNextDirection();
                        BlockPos side = start.m_142300_(dir.m_122427_());
                        // Side-stepping is only tried when moving along x. When the walk is
                        // blocked along z or the side cell is blocked, the loop stops and the path
                        // ends short of end.
                        if (dir == Direction.NORTH || dir == Direction.SOUTH || !level.m_8055_(side).m_60795_())
                            break;
                        start = side;
                    }
                    nodes.add(new Node(start.m_123341_(), start.m_123342_(), start.m_123343_()));
                } else {
                    // With the next cell open and something beneath it, this is a plain level
                    // step.
                    start = nextPos;
                    nodes.add(new Node(start.m_123341_(), start.m_123342_(), start.m_123343_()));
                }
            }
        }
        // false is the third Path argument, and end is the target even when the walk stopped
        // early.
        path = new Path(nodes, end, false);
    }

    public Direction getNextDirection() {
        // x is resolved before z. From (0,64,0) to (2,64,-1) the walk goes EAST, EAST, then NORTH.
        // When both x and z are equal, SOUTH is returned.
        if (start.m_123341_() > end.m_123341_())
            return Direction.WEST;
        else if (start.m_123341_() < end.m_123341_())
            return Direction.EAST;
        else if (start.m_123343_() > end.m_123343_())
            return Direction.NORTH;
        return Direction.SOUTH;
    }

    public Path getPath() {
        return path;
    }
}
