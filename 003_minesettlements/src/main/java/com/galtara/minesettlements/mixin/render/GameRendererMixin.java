/*
 * Hooks class_757 to call the client manager's GAME_RENDERER_RENDER listener after each render. It
 * exposes the private method_3196 as getFov, using the shadowed camera field_18765. Two redirects
 * change calls inside updateTargetedEntity while the client gamemode is active. For a player, the
 * getRotationVec result is replaced by ClientUtils.calculatePos. The second squaredDistanceTo
 * result is capped. Outside that mode both redirects return exactly what the replaced calls would.
 */
package com.galtara.minesettlements.mixin.render;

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

    @Shadow @Final private class_4184 field_18765;

    @Shadow protected abstract double method_3196(class_4184 camera, float tickDelta, boolean changingFov);

    @Inject(method = "render", at = @At("TAIL"))
    public void render(float tickDelta, long nanoTime, boolean tick, CallbackInfo ci){
        ((MinesettlementsClient)this.field_4015).getClientManager().invokeMixinMethod(ClassListeners.Listener.GAME_RENDERER_RENDER, ci, tickDelta, tick);
    }

    @Override
    public double getFov(float tickDelta, boolean changingFov) {
        // Always passes the renderer's own field_18765 as the camera.
        return this.method_3196(this.field_18765, tickDelta, changingFov);
    }

    @Shadow public abstract void method_3192(float tickDelta, long nanoTime, boolean tick);

    @Redirect(method = "updateTargetedEntity", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/Entity;getRotationVec(F)Lnet/minecraft/util/math/Vec3d;"))
    public class_243 updateTargetedEntity(class_1297 instance, float tickDelta) {
        // Only instances of class_1657 are rerouted; other entities, and every entity outside the
        // client gamemode, keep method_5828.
        if(!GameModeUtils.isInClientGamemode())
            return instance.method_5828(tickDelta);

        if (instance instanceof class_1657 player)
            return ClientUtils.calculatePos(this.field_4015, player.method_36455(), player.method_36454());

        return instance.method_5828(tickDelta);
    }

    /**
     * ordinal = 1 selects the second squaredDistanceTo call in updateTargetedEntity and leaves the
     * first one as it is.
     */
    @Redirect(method = "updateTargetedEntity", at = @At(value = "INVOKE", target = "Lnet/minecraft/util/math/Vec3d;squaredDistanceTo(Lnet/minecraft/util/math/Vec3d;)D", ordinal = 1))
    public double updateTargetedEntity(class_243 instance, class_243 vec3d) {
        double dist = instance.method_1022(vec3d);
        if (!GameModeUtils.isInClientGamemode())
            return dist;

        // In the client gamemode any squared distance above 9 is reported as 1. For example, 25.0
        // becomes 1 while 4.0 and 9.0 are returned unchanged.
        if (dist > 9)
            return 1;
        return dist;
    }
}
