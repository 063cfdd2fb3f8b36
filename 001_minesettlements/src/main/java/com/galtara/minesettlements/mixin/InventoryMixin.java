/*
 * Stops hotbar use in the inventory for owners in Minesettlements.GAMEMODE. The selected stack
 * reads as class_1799.field_8037, and picked-item, pick-slot and scroll changes are cancelled.
 * isGamemode decides this per owner: for a class_746 owner it reads the game mode from the client
 * singleton, and for a class_3222 owner it reads it from the server player's field_13974.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.Minesettlements;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1661.class)
public abstract class InventoryMixin {
    /**
     * An owner that is neither a class_746 nor a class_3222 is treated as not in
     * GAMEMODE.
     */
    private boolean isGamemode(){
        return this.field_7546 instanceof class_746 ?
                class_310.method_1551().field_1761.method_2920() == Minesettlements.GAMEMODE :
                this.field_7546 instanceof class_3222 && ((class_3222) this.field_7546).field_13974.method_14257() == Minesettlements.GAMEMODE;
    }

    /**
     * The owning player, read by isGamemode on every injected call.
     */
    @Shadow @Final public class_1657 field_7546;

    @Inject(method = "getSelected", at = @At("HEAD"), cancellable = true)
    public void getSelected(CallbackInfoReturnable<class_1799> cir){
        // In GAMEMODE every call returns field_8037 instead of the stack in the selected slot.
        if(isGamemode())
            cir.setReturnValue(class_1799.field_8037);
    }

    @Inject(method = "setPickedItem", at = @At("HEAD"), cancellable = true)
    public void setPickedItem(class_1799 pStack, CallbackInfo ci) {
        if(isGamemode())
            ci.cancel();
    }

    @Inject(method = "pickSlot", at = @At("HEAD"), cancellable = true)
    public void pickSlot(int slotIndex, CallbackInfo ci) {
        if(isGamemode())
            ci.cancel();
    }

    /**
     * Cancelling swapPaint stops pDirection from moving the selected slot in GAMEMODE.
     */
    @Inject(method = "swapPaint", at = @At("HEAD"), cancellable = true)
    public void swapPaint(double pDirection, CallbackInfo ci) {
        if(isGamemode())
            ci.cancel();
    }
}
