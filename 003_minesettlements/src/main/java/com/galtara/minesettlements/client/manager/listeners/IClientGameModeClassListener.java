/*
 * Game-mode hooks that ClassListeners forwards: mode changes, block breaking, item use on a block
 * and entity attacks. Each of these methods, apart from changeGameMode, gets the active class_1934
 * mode to compare with the mod's own. The callback arguments let an implementer cancel the hooked
 * call or set its result.
 */
package com.galtara.minesettlements.client.manager.listeners;

import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1934;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3965;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public interface IClientGameModeClassListener {

    void setOldGameMode(class_1934 gameMode);
    void changeGameMode(class_1934 from, class_1934 to);

    void startDestroyingBlock(class_2338 pos, class_2350 direction, class_1934 gameMode, CallbackInfoReturnable<Boolean> cir);

    void useItemOn(class_746 player, class_638 world, class_3965 blockHitResult, class_1934 gameMode, CallbackInfoReturnable<class_1269> cir);

    void attackEntity(class_1657 player, class_1297 attacked, class_1934 gameMode, CallbackInfo ci);
}
