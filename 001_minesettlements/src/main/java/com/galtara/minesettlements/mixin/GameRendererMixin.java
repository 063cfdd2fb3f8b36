/*
 * Extends the game renderer for Minesettlements.GAMEMODE: after each frame it draws the text
 * message panel, any error and the HUD on top, taking them from the client cast to
 * MinesettlementsClient. It also redirects two calls inside pick, so that a player's view vector
 * comes from ClientUtils.calculatePos and far hits are reported as close. getFov exposes the
 * shadowed field-of-view calculation for the main camera through MinesettlementsGameRenderer.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.Minesettlements;
import com.galtara.minesettlements.interfaces.MinesettlementsClient;
import com.galtara.minesettlements.interfaces.MinesettlementsGameRenderer;
import com.galtara.minesettlements.renderer.TextMessageRenderer;
import com.galtara.minesettlements.utils.ClientUtils;

import java.util.Objects;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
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
    @Shadow private @Final class_310 field_4015;

    // main camera
    @Shadow private @Final class_4184 field_18765;

    // field of view for the given camera
    @Shadow protected abstract double method_3196(class_4184 camera, float f, boolean b);

    // vanilla render
    @Shadow public abstract void method_3192(float f, long l, boolean b);

    @Inject(method = "render", at = @At("TAIL"))
    public void render(float pPartialTicks, long pNanoTime, boolean pRenderLevel, CallbackInfo ci) {
        // Draws only when field_1755 is null, the level was rendered this frame and field_1743 is
        // false, and it then also requires GAMEMODE.
        if (this.field_4015.field_1755 == null && pRenderLevel && !this.field_4015.field_1743) {
            if(Objects.isNull(this.field_4015.field_1761) || this.field_4015.field_1761.method_2920() != Minesettlements.GAMEMODE)
                return;

            // Converts window pixels to scaled GUI coordinates by the ratio of the two widths (and
            // heights); e.g. a cursor at 800 with method_4486 of 960 and method_4480 of 1920 maps
            // to 400.
            int mouseX = (int) (this.field_4015.field_1729.method_1603() * (double) this.field_4015.method_22683().method_4486() / (double) this.field_4015.method_22683().method_4480());
            int mouseY = (int) (this.field_4015.field_1729.method_1604() * (double) this.field_4015.method_22683().method_4502() / (double) this.field_4015.method_22683().method_4507());

            MinesettlementsClient client = (MinesettlementsClient) this.field_4015;
            TextMessageRenderer textMessageRenderer = client.getTextMessageRenderer();
            if(Objects.nonNull(textMessageRenderer)) {
                // The panel starts at a quarter of the scaled width, spans half of it and fills
                // the full height; it is set every frame so a window resize takes effect.
                textMessageRenderer.field_22760 = this.field_4015.method_22683().method_4486() / 4;
                textMessageRenderer.method_25358(textMessageRenderer.field_22760 * 2);
                textMessageRenderer.setHeight(this.field_4015.method_22683().method_4502());
                // Each overlay gets a new class_4587, so transforms from one cannot carry into the
                // next.
                textMessageRenderer.method_25394(new class_4587(), 0, 0, pPartialTicks);
            }

            com.galtara.minesettlements.renderer.Error error = client.getError();
            if(Objects.nonNull(error))
                error.render(new class_4587());
            // The HUD is drawn last, so it appears above the panel and the error.
            client.getHud().render(new class_4587(), mouseX, mouseY, pPartialTicks);
        }
    }

    @Override
    public double getFov(float partialTick, boolean changingFOv) {
        return this.method_3196(this.field_18765, partialTick, changingFOv);
    }

    /**
     * In GAMEMODE the player's look vector in pick is replaced by ClientUtils.calculatePos from
     * the player's method_36454 value; other entities and other modes keep the original vector.
     */
    @Redirect(method = "pick", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;getViewVector(F)Lnet/minecraft/world/phys/Vec3;"))
    public class_243 pick(class_1297 instance, float partialTicks) {
        if(Objects.nonNull(this.field_4015.field_1761) && this.field_4015.field_1761.method_2920() == Minesettlements.GAMEMODE && instance instanceof class_1657 player)
            return ClientUtils.calculatePos(this.field_4015, player.method_36454());
        return instance.method_5828(partialTicks);
    }

    /**
     * Redirects the second distanceToSqr call in pick; in GAMEMODE any squared distance above 9 (3
     * blocks) is reported as 1, so 25 becomes 1 while 4 stays 4.
     */
    @Redirect(method = "pick", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/phys/Vec3;distanceToSqr(Lnet/minecraft/world/phys/Vec3;)D", ordinal = 1))
    public double distSqr(class_243 instance, class_243 pOther) {
       double dist = instance.method_1025(pOther);
        if(this.field_4015.field_1761.method_2920() != Minesettlements.GAMEMODE)
            return dist;
        return dist > 9.00D ? 1D : dist;
    }
}
