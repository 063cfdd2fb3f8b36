/*
 * Changes how the local player behaves in the mod's game mode. In that mode the pick ray follows a
 * direction from ClientUtils.calculatePos, sneaking reports false, and dropping the selected item
 * is refused. Each hook falls back to the normal behaviour when its own test fails, and the three
 * hooks test for the mode through three different lookups.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.Minesettlements;
import com.galtara.minesettlements.utils.ClientUtils;
import com.galtara.minesettlements.utils.GameModeUtils;
import com.mojang.authlib.GameProfile;

import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3959;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin({class_746.class})
public class LocalPlayerMixin extends class_742 {
    @Shadow @Final protected class_310 field_3937;

    public LocalPlayerMixin(class_638 clientLevel, GameProfile gameProfile) {
        super(clientLevel, gameProfile);
    }

    // In the mod's game mode the ray follows the direction computed by ClientUtils instead of the view direction
    @Override
    public class_239 method_5745(double max, float tick, boolean fluids) {
        // The custom ray is used only while field_1871.method_1434() returns false; otherwise
        // super is called even in the mod's mode.
        if (field_3937.field_1761.method_2920() == Minesettlements.GAMEMODE
            && !field_3937.field_1690.field_1871.method_1434()) {
            class_243 start = this.method_5836(tick);
            class_243 look = ClientUtils.calculatePos(field_3937, this.method_36455(), this.method_36454());
            // The end point is start plus look scaled by max. With look (0, -1, 0) and max 5, the
            // ray ends 5 units below start.
            class_243 end = start.method_1031(look.field_1352 * max, look.field_1351 * max, look.field_1350 * max);
            // The fluids flag chooses between two fluid modes for the ray context, and this player
            // is passed as the context entity.
            return this.field_6002.method_17742(new class_3959(start, end, class_3959.class_3960.field_17559,
                    fluids ? class_3959.class_242.field_1347 : class_3959.class_242.field_1348, this));
        }
        return super.method_5745(max, tick, fluids);
    }

    @Inject(method = "isSneaking", at = @At("HEAD"), cancellable = true)
    public void isShiftKeyDown(CallbackInfoReturnable<Boolean> cir) {
        // Checking method_3123() for null first keeps the hook from failing when that lookup
        // returns nothing; in that case the vanilla sneaking result stands.
        if (method_3123() != null && method_3123().method_2958() == Minesettlements.GAMEMODE) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "dropSelectedItem", at = @At("HEAD"), cancellable = true)
    public void drop(boolean entireStack, CallbackInfoReturnable<Boolean> cir) {
        if (GameModeUtils.isInClientGamemode()) {
            // Returning false at HEAD skips the whole drop, both for a single item and for the
            // entire stack.
            cir.setReturnValue(false);
        }
    }
}
