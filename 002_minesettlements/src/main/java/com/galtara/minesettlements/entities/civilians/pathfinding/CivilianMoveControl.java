/*
 * Drives a civilian's per-update movement as a state machine over MoveControl.Operation, with
 * branches for STRAFE, MOVE_TO, JUMPING and a fallback. m_8126_ reads the operation and target
 * fields kept in the shared MoveControl state, applies speed and inputs to f_24974_, and usually
 * drops the operation back to WAIT, so a request lasts one call unless renewed. m_6849_ stores a
 * target through super and forces MOVE_TO. A MOVE_TO step can switch to JUMPING, which persists
 * until the landing check passes.
 */
package com.galtara.minesettlements.entities.civilians.pathfinding;

import com.galtara.minesettlements.entities.civilians.EntityCivilian;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CivilianMoveControl extends MoveControl {
    public CivilianMoveControl(EntityCivilian civilian) {
        super(civilian);
    }

    @Override
    public void m_8126_() {
        if (this.f_24981_ == MoveControl.Operation.STRAFE) {
            float fMoveSpeed = (float)this.f_24974_.m_21133_(Attributes.f_22279_);
            float fSpeed = (float)this.f_24978_ * fMoveSpeed;
            float strafeForward = this.f_24979_;
            float strafeRight = this.f_24980_;
            float dr = Mth.m_14116_(strafeForward * strafeForward + strafeRight * strafeRight);
            // dr is floored at 1.0 so the division below never enlarges small strafe inputs; with
            // both inputs at 0 it also avoids a zero divisor.
            if (dr < 1.0F) {
               dr = 1.0F;
            }

            dr = fSpeed / dr;
            strafeForward *= dr;
            strafeRight *= dr;

            // The value of m_146908_ is treated as degrees and turned into radians; the next two
            // lines rotate (forward, right) by that angle into world offsets dx and dy, where dy
            // is a z offset.
            float fMob = Mth.m_14031_(this.f_24974_.m_146908_() * ((float)Math.PI / 180F));
            float cMob = Mth.m_14089_(this.f_24974_.m_146908_() * ((float)Math.PI / 180F));
            float dx = strafeForward * cMob - strafeRight * fMob;
            float dy = strafeRight * cMob + strafeForward * fMob;
            PathNavigation pathnavigation = this.f_24974_.m_21573_();
            NodeEvaluator nodeevaluator = pathnavigation.m_26575_();
            // If the cell at that offset from the current position is not WALKABLE for the
            // navigation's node evaluator, strafing is replaced by forward input 1.0 and sideways
            // 0.0, so the side step is dropped.
            if (nodeevaluator.m_8086_(this.f_24974_.f_19853_, Mth.m_14107_(this.f_24974_.m_20185_() + dx), this.f_24974_.m_146904_(), Mth.m_14107_(this.f_24974_.m_20189_() + dy)) != BlockPathTypes.WALKABLE) {
               this.f_24979_ = 1.0F;
               this.f_24980_ = 0.0F;
            }

            // The stored fields f_24979_ and f_24980_ are passed on, not the scaled locals; the
            // scaled values only feed the walkability probe above.
            this.f_24974_.m_7910_(fSpeed);
            this.f_24974_.m_21564_(this.f_24979_);
            this.f_24974_.m_21570_(this.f_24980_);
            // Reset to WAIT so the strafe applies for this one call only.
            this.f_24981_ = MoveControl.Operation.WAIT;
         } else if (this.f_24981_ == MoveControl.Operation.MOVE_TO) {
            // Set to WAIT before the early return, so continued movement needs a new m_6849_ call.
            this.f_24981_ = MoveControl.Operation.WAIT;
            double dx = this.f_24975_ - this.f_24974_.m_20185_();
            double dz = this.f_24977_ - this.f_24974_.m_20189_();
            double dy = this.f_24976_ - this.f_24974_.m_20186_();
            double diff = dx * dx + dy * dy + dz * dz;
            // A squared distance under 2.5000003E-7 counts as arrival: forward input is zeroed and
            // no turning or jumping happens.
            if (diff < (double)2.5000003E-7F) {
               this.f_24974_.m_21564_(0.0F);
               return;
            }

            // Heading toward the target on the x/z plane in degrees, offset by -90; m_24991_ gets
            // 90.0F as its third argument when the rotation is updated.
            float f9 = (float)(Mth.m_14136_(dz, dx) * (double)(180F / (float)Math.PI)) - 90.0F;
            this.f_24974_.m_146922_(this.m_24991_(this.f_24974_.m_146908_(), f9, 90.0F));
            this.f_24974_.m_7910_((float)(this.f_24978_ * this.f_24974_.m_21133_(Attributes.f_22279_)));
            BlockPos blockpos = this.f_24974_.m_142538_();
            BlockState blockstate = this.f_24974_.f_19853_.m_8055_(blockpos);
            VoxelShape voxelshape = blockstate.m_60812_(this.f_24974_.f_19853_, blockpos);
            // && binds tighter than ||, so a jump starts in two cases. In the first, the target is
            // higher than f_19793_ and within max(1, m_20205_()) by horizontal squared distance.
            // In the second, the entity is below the top of a non-empty collision shape in its own
            // cell, and that block is in none of the three tags and is not a ladder.
            if (dy > (double)this.f_24974_.f_19793_ && dx * dx + dz * dz < (double)Math.max(1.0F, this.f_24974_.m_20205_()) || !voxelshape.m_83281_() && this.f_24974_.m_20186_() < voxelshape.m_83297_(Direction.Axis.Y) + (double)blockpos.m_123342_() && !blockstate.m_204336_(BlockTags.f_13103_) && !blockstate.m_204336_(BlockTags.f_13039_) && !blockstate.m_204336_(BlockTags.f_13055_) && !(blockstate.m_60734_().isLadder(blockstate, this.f_24974_.f_19853_, blockpos, this.f_24974_))) {
               this.f_24974_.m_21569_().m_24901_();
               this.f_24981_ = MoveControl.Operation.JUMPING;
            }
         } else if (this.f_24981_ == MoveControl.Operation.JUMPING) {
            this.f_24974_.m_7910_((float)(this.f_24978_ * this.f_24974_.m_21133_(Attributes.f_22279_)));
            // JUMPING persists across calls until one of these two checks passes, then falls back
            // to WAIT.
            if (this.f_24974_.m_20096_() || this.f_24974_.f_19853_.m_8055_(new BlockPos(this.f_24974_.m_20182_())).m_60767_().m_76332_()) {
               this.f_24981_ = MoveControl.Operation.WAIT;
            }
         } else {
            // WAIT and any other operation zero the forward input.
            this.f_24974_.m_21564_(0.0F);
         }
        
    }

    @Override
    public void m_6849_(double pX, double pY, double pZ, double pSpeed) {
        super.m_6849_(pX, pY, pZ, pSpeed);
        // Forcing MOVE_TO after super makes the next m_8126_ call take that branch.
        this.f_24981_ = MoveControl.Operation.MOVE_TO;
    }
}
