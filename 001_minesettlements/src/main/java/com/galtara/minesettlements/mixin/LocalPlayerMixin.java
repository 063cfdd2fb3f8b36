/*
 * Changes how the local player ray-casts and moves while this mod's modes are active. In
 * Minesettlements.GAMEMODE, unless field_1690.field_1871.method_1434() is true, method_5745 casts
 * along a direction from ClientUtils.calculatePos instead of the inherited pick. isShiftKeyDown
 * reports false whenever method_3123() reports GAMEMODE. When the camera entity field_1719 is a
 * Civilian, each serverAiStep sends the input to the server and eases two float pairs toward the
 * player's current angles.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.Minesettlements;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.packet.MoveSelectedCivilianPacket;
import com.galtara.minesettlements.packet.networking.ClientNetworking;
import com.galtara.minesettlements.utils.ClientUtils;
import com.mojang.authlib.GameProfile;

import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3959;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_744;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_746.class)
public class LocalPlayerMixin extends class_742 {
    @Shadow @Final protected class_310 field_3937;

    public LocalPlayerMixin(class_638 clientLevel, GameProfile gameProfile) {
        super(clientLevel, gameProfile);
    }

    @Shadow public class_744 field_3913;

    @Override
    public class_239 method_5745(double max, float tick, boolean fluids) {
        if(this.field_3937.field_1761.method_2920() == Minesettlements.GAMEMODE && !this.field_3937.field_1690.field_1871.method_1434()){
            // Ray-cast along the direction computed from the cursor instead of the view direction
            class_243 vec3 = this.method_5836(tick);
            class_243 vec32 = ClientUtils.calculatePos(field_3937, method_36454());
            // End point = start + direction × max; for example, direction (0,-1,0) with max 20
            // ends 20 blocks below the method_5836(tick) point.
            class_243 vec33 = vec3.method_1031(vec32.field_1352 * max, vec32.field_1351 * max, vec32.field_1350 * max);
            // The fluids flag picks between the two class_242 modes, and this player is passed as
            // the ray's entity.
            return this.field_6002.method_17742(new class_3959(vec3, vec33, class_3959.class_3960.field_17559, fluids ? class_3959.class_242.field_1347 : class_3959.class_242.field_1348, this));
        }else {
            return super.method_5745(max, tick, fluids);
        }
    }

    @Inject(method = "isShiftKeyDown", at = @At("HEAD"), cancellable = true)
    public void isShiftKeyDown(CallbackInfoReturnable<Boolean> cir){
        // method_3123() is checked for null first; otherwise the original isShiftKeyDown runs
        // unchanged.
        if(method_3123() != null && method_3123().method_2958() == Minesettlements.GAMEMODE){
            cir.setReturnValue(false);
        }


    }

    @Shadow public float field_3932;

    @Shadow public float field_3916;

    @Shadow public float field_3931;

    @Shadow public float field_3914;

    @Inject(method = "serverAiStep", at = @At("HEAD"))
    public void serverAiStep(CallbackInfo ci){
        if(this.field_3937.field_1719 instanceof Civilian civilian){
            // Each tick, sends the controlled civilian's id and the three field_3913 input values
            // in a MoveSelectedCivilianPacket.
            ClientNetworking.send(new MoveSelectedCivilianPacket(civilian.method_5628(), field_3913.field_3907, field_3913.field_3905, field_3913.field_3904));
            // The old values are saved before easing, so field_3931 and field_3914 keep the
            // previous tick's values.
            this.field_3931 = this.field_3932;
            this.field_3914 = this.field_3916;
            // Each step moves halfway toward the target; for example, 10 toward 30 becomes 20,
            // then 25, then 27.5.
            this.field_3916 += (method_36455() - this.field_3916) * 0.5f;
            this.field_3932 += (method_36454() - this.field_3932) * 0.5f;
        }

    }
}
