/*
 * Swaps a player's model for the civilian they control inside the entity render dispatcher. For
 * the local client player, the civilian comes from the client's camera civilian; for a server
 * player in CIVILIAN_MODE, it comes from that player's CivilianInterface. When one is found, the
 * civilian's renderer draws it at the player's coordinates, followed by the optional extra pass,
 * the shadow and the method_3956 pass, and the original render is cancelled. Otherwise the
 * dispatcher renders the player as usual.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.Minesettlements;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.interfaces.MinesettlementsClient;
import com.galtara.minesettlements.interfaces.MinesettlementsServerPlayer;

import net.minecraft.class_128;
import net.minecraft.class_129;
import net.minecraft.class_1297;
import net.minecraft.class_148;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_3222;
import net.minecraft.class_4538;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_746;
import net.minecraft.class_897;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_898.class)
public abstract class EntityRendererMixin {
    /**
     * Shadowed dispatcher state: field_4692 supplies the option gating shadows, field_4681 and
     * field_4680 gate the shadow and method_3956 passes, and field_4684 is the level used for the
     * shadow and the crash location.
     */
    @Shadow @Final public class_315 field_4692;

    @Shadow private boolean field_4681;
    @Shadow private boolean field_4680;
    @Shadow private class_1937 field_4684;

    @Shadow public abstract <T extends class_1297> class_897<? super T> method_3953(T entity);
    @Shadow protected abstract void method_23165(class_4587 poseStack, class_4597 multiBufferSource, class_1297 entity);
    @Shadow public abstract double method_3959(double x, double y, double z);
    @Shadow private static void method_23166(class_4587 poseStack, class_4597 multiBufferSource, class_1297 entity, float weight, float partialTicks, class_4538 levelReader, float radius) {}
    @Shadow private static void method_3956(class_4587 poseStack, class_4588 vertexConsumer, class_1297 entity, float partialTicks) {}

    // Renders the controlled civilian in place of the player
    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    public <E extends class_1297> void render(E ent, double x, double y, double z, float yaw, float partialTicks, class_4587 poseStack, class_4597 multiBufferSource, int packedLight, CallbackInfo ci) {
        Civilian civilian = null;
        if(ent instanceof class_746) {
            if(((MinesettlementsClient) class_310.method_1551()).getCameraCivilian() != null)
                civilian = ((MinesettlementsClient) class_310.method_1551()).getCameraCivilian().getClientCivilian();
        }
        if(ent instanceof class_3222 serverPlayer) {
            if(serverPlayer.field_13974.method_14257() == Minesettlements.CIVILIAN_MODE)
                civilian = ((MinesettlementsServerPlayer) serverPlayer).getCivilianInterface().getClientCivilian();
        }
        // With no civilian the method falls through without cancelling, so the player is drawn
        // normally.
        if(civilian != null) {
            class_897<? super Civilian> entityRenderer = method_3953(civilian);
            try {
                // The renderer's offset for this partial tick shifts the draw origin; j, k and l
                // are the shifted coordinates.
                class_243 vec3 = entityRenderer.method_23169(civilian, partialTicks);
                double j = x + vec3.method_10216();
                double k = y + vec3.method_10214();
                double l = z + vec3.method_10215();
                // Pushed here and popped after the last pass; any added draw must stay between
                // them so the stack stays balanced.
                poseStack.method_22903();
                poseStack.method_22904(j, k, l);
                entityRenderer.method_3936(civilian, yaw, partialTicks, poseStack, multiBufferSource, packedLight);
                if (civilian.method_5862()) {
                    this.method_23165(poseStack, multiBufferSource, civilian);
                }

                ERendererMixin ceva = (ERendererMixin) entityRenderer;
                // Removing the offset again puts the shadow and the method_3956 pass back at the
                // unshifted origin.
                poseStack.method_22904(-vec3.method_10216(), -vec3.method_10214(), -vec3.method_10215());
                if (this.field_4692.field_1888 && this.field_4681 && ceva.getShadowRadius() > 0.0F && !civilian.method_5767()) {
                    double m = this.method_3959(civilian.method_23317(), civilian.method_23318(), civilian.method_23321());
                    // Shadow weight fades with m: with m of 64 and strength 0.5, n is (1 - 64/256)
                    // * 0.5 = 0.375. With a positive strength, an m of 256 or more makes n at most
                    // zero, and no shadow is drawn.
                    float n = (float)((1.0D - m / 256.0D) * ceva.getShadowStrength());
                    if (n > 0.0F) {
                        method_23166(poseStack, multiBufferSource, civilian, n, partialTicks, this.field_4684, ceva.getShadowRadius());
                    }
                }

                if (this.field_4680 && !civilian.method_5767() && !class_310.method_1551().method_1555()) {
                    method_3956(poseStack, multiBufferSource.getBuffer(class_1921.method_23594()), civilian, partialTicks);
                }

                poseStack.method_22909();
            } catch (Throwable throwable) {
                // Any failure is turned into a crash report naming the civilian, its renderer,
                // location, rotation and delta, and rethrown.
                class_128 crashReport = class_128.method_560(throwable, "Rendering entity in world");
                class_129 crashReportCategory = crashReport.method_562("Entity being rendered");
                civilian.method_5819(crashReportCategory);

                class_129 crashReportCategory2 = crashReport.method_562("Renderer details");
                crashReportCategory2.method_578("Assigned renderer", entityRenderer);
                crashReportCategory2.method_578("Location", class_129.method_583(this.field_4684, x, y, z));
                crashReportCategory2.method_578("Rotation", yaw);
                crashReportCategory2.method_578("Delta", partialTicks);
                throw new class_148(crashReport);
            }
            // Cancelled only after a successful render, which keeps the player's own model from
            // also being drawn.
            ci.cancel();
        }
    }
}
