/*
 * Adds three hooks to class_757. After render, it forwards GAME_RENDERER_RENDER with ci, tickDelta
 * and tick to the client manager's listeners. getFov exposes the private method_3196 using the
 * shadowed camera field_18765. While GameModeUtils reports the client game mode,
 * updateTargetedEntity takes a player's look vector from ClientUtils.calculatePos, and its second
 * squared-distance check is capped.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.client.manager.listeners.ClassListeners;
import com.galtara.minesettlements.interfaces.MinesettlementsClient;
import com.galtara.minesettlements.interfaces.MinesettlementsGameRenderer;
import com.galtara.minesettlements.utils.ClientUtils;
import com.galtara.minesettlements.utils.GameModeUtils;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_757.class)
public abstract class GameRendererMixin implements MinesettlementsGameRenderer {
    @Shadow @Final private class_310 field_4015;

    @Shadow
    protected abstract double method_3196(class_4184 camera, float tickDelta, boolean changingFov);

    @Shadow public abstract void method_3192(float tickDelta, long startTime, boolean tick);

    @Shadow @Final private class_4184 field_18765;

    @Inject(method = "render", at = @At("TAIL"))
    public void render(float tickDelta, long startTime, boolean tick, CallbackInfo ci) {
        ((MinesettlementsClient) this.field_4015).getClientManager()
                .invokeMixinMethod(ClassListeners.Listener.GAME_RENDERER_RENDER, ci, tickDelta, tick);
    }

    @Override
    public double getFov(float tickDelta, boolean changingFov) {
        return this.method_3196(this.field_18765, tickDelta, changingFov);
    }

    @Redirect(method = "updateTargetedEntity", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/Entity;getRotationVec(F)Lnet/minecraft/util/math/Vec3d;"))
    public class_243 pick(class_1297 instance, float f) {
        // Only a class_1657 in client game mode is redirected. Its direction comes from
        // ClientUtils.calculatePos with method_36455 and method_36454, and f is not used; all
        // other entities keep method_5828(f).
        if (GameModeUtils.isInClientGamemode() && instance instanceof class_1657 player)
            return ClientUtils.calculatePos(field_4015, player.method_36455(), player.method_36454());
        return instance.method_5828(f);
    }

    /**
     * ordinal = 1 limits the redirect to the second squaredDistanceTo call inside
     * updateTargetedEntity.
     */
    @Redirect(method = "updateTargetedEntity", at = @At(value = "INVOKE", target = "Lnet/minecraft/util/math/Vec3d;squaredDistanceTo(Lnet/minecraft/util/math/Vec3d;)D", ordinal = 1))
    public double distSqr(class_243 instance, class_243 vec3) {
        double dist = instance.method_1022(vec3);
        if (!GameModeUtils.isInClientGamemode()) return dist;
        // Any squared distance above 9.0 is returned as 1.0 in client game mode; for example, 25.0
        // becomes 1.0, while 4.0 is returned unchanged.
        if (dist > 9.0D) return 1.0D;
        return dist;
    }
}
