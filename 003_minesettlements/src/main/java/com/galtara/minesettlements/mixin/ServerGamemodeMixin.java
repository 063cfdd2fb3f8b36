/*
 * Changes how the target handles a switch to Minesettlements.GAMEMODE when method_3816() on the
 * player's server is true. In that case changeGameMode sends the player a PatreonPacket carrying a
 * text message and returns false. setGameMode is replaced by a sequence that stores
 * class_1934.field_9215 instead. Other game types, and this mode when method_3816() is false,
 * reach the original methods unchanged.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.Minesettlements;
import com.galtara.minesettlements.packet.PatreonPacket;
import com.galtara.minesettlements.packet.networking.Networking;

import net.minecraft.class_1934;
import net.minecraft.class_2585;
import net.minecraft.class_2703;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3225.class)
public abstract class ServerGamemodeMixin {
    @Shadow @Final protected class_3222 field_14008;

    @Shadow private class_1934 field_14005;

    @Shadow @Nullable private class_1934 field_25715;

    @Shadow protected class_3218 field_14007;

    @Inject(method = "changeGameMode", at = @At("HEAD"), cancellable = true)
    public void change(class_1934 gameType, CallbackInfoReturnable<Boolean> cir) {
        if (gameType == Minesettlements.GAMEMODE) {
            // Dedicated servers refuse the mod's game mode
            if (field_14008.method_5682().method_3816()) {
                Networking.send(field_14008, new PatreonPacket(new class_2585("Sorry, I am still testing how multiplayer behaves with this mod. If you want you can support me on patreon and gain acces to the exclusive multiplayer server")));
                // Returning false at HEAD skips the original changeGameMode, so the player's mode
                // is left as it was.
                cir.setReturnValue(false);
            }
        }
    }



    /**
     * The original setGameMode is cancelled for this case and replaced. The stored mode becomes
     * field_9215 rather than the requested one, and field_25715 keeps previousGameMode.
     * method_8382 applies field_9215 to the player's method_31549() object, then method_7355 is
     * called on the player. A class_2703 packet with field_29137 listing only this player goes to
     * method_14581, and method_8448 runs on field_14007.
     */
    @Inject(method = "setGameMode", at = @At("HEAD"), cancellable = true)
    public void set(class_1934 gameMode, class_1934 previousGameMode, CallbackInfo ci) {
        if (gameMode == Minesettlements.GAMEMODE) {
            if (field_14008.method_5682().method_3816()) {
                field_14005 = class_1934.field_9215;
                field_25715 = previousGameMode;
                field_14005.method_8382(field_14008.method_31549());
                field_14008.method_7355();
                field_14008.field_13995.method_3760().method_14581(new class_2703(class_2703.class_5893.field_29137, new class_3222[]{field_14008}));
                field_14007.method_8448();
                ci.cancel();
            }
        }
    }
}
