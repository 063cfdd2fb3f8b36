/*
 * Changes class_329's drawing for the mod's game mode and for a camera attached to a Civilian.
 * renderCrosshair and renderHotbar are cancelled at HEAD when their mode checks pass.
 * renderStatusBars gets an extra pass at HEAD, which is not cancelled, so the original still runs
 * afterwards. That pass draws armor, heart and air rows for the Civilian held in
 * field_2035.field_1719, and it reads and writes class_329's own shadowed counters. renderHearts
 * lays the hearts out, and fromPlayerState together with method_37302 picks each sprite.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.Minesettlements;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.utils.GameModeUtils;

import java.util.Random;

import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public abstract class GUIMixin extends class_332 {

    @Shadow @Final private class_310 field_2035;
    @Shadow private long field_2032;
    @Shadow private int field_2042;
    @Shadow private int field_2014;
    @Shadow private long field_2012;
    @Shadow private int field_2033;
    @Shadow @Final private Random field_2034;
    @Shadow private int field_2011;
    @Shadow private int field_2029;
    @Shadow protected abstract class_1657 method_1737();
    @Shadow protected abstract class_1309 method_1734();
    @Shadow protected abstract int method_1744(class_1309 livingEntity);
    @Shadow protected abstract int method_1733(int i);
    @Shadow protected abstract void method_19346(class_4587 matrixStack, class_327 textRenderer, int y, int alpha, int lastHealth);

    @Inject(method = "renderCrosshair", at = @At("HEAD"), cancellable = true)
    public void renderCrosshair(class_4587 matrixStack, CallbackInfo ci) {

        // The null check on field_1761 comes first so that method_2920 is only called when that
        // field is set.
        if (this.field_2035.field_1761 != null && this.field_2035.field_1761.method_2920() == Minesettlements.GAMEMODE) ci.cancel();
    }

    /**
     * Renders the armor, health and air bars of a civilian the camera is attached to.
     */
    @Inject(method = "renderStatusBars", at = @At("HEAD"))
    public void renderPlayerHealth(class_4587 matrixStack, CallbackInfo info) {
        if (field_2035.field_1719 instanceof Civilian livingEntity) {
            int i = class_3532.method_15386(livingEntity.method_6032());
            // Blinking is on while field_2032 is ahead of field_2042 and the gap divided by 3 is
            // odd. For example, a gap of 10 gives 3, so it is on; a gap of 7 gives 2, so it is
            // off.
            boolean bl = field_2032 > (long)field_2042 && (field_2032 - field_2042) / 3L % 2L == 1L;
            long l = class_156.method_658();
            // When i falls below or rises above the stored field_2014 while field_6008 is
            // positive, a blink window of 20 or 10 past field_2042 opens.
            if (i < field_2014 && livingEntity.field_6008 > 0) {
                field_2012 = l;
                field_2032 = field_2042 + 20;
            } else if (i > field_2014 && livingEntity.field_6008 > 0) {
                field_2012 = l;
                field_2032 = field_2042 + 10;
            }

            // Once more than 1000 has passed on the method_658 clock since field_2012, field_2033
            // catches up to i, so the lagging value j follows the current one.
            if (l - field_2012 > 1000L) {
                field_2014 = i;
                field_2033 = i;
                field_2012 = l;
            }

            // Stored on every frame, so the next frame compares against this one.
            field_2014 = i;
            int j = field_2033;
            // Seeding from field_2042 makes the random heart offsets in renderHearts repeat within
            // one field_2042 value.
            field_2034.setSeed(field_2042 * 312871);
            int k = 20;
            // m and n are 91 either side of the centre of field_2011; for example, 320 gives 69
            // and 251.
            int m = field_2011 / 2 - 91;
            int n = field_2011 / 2 + 91;
            int o = field_2029 - 39;
            float f = Math.max((float)livingEntity.method_26825(class_5134.field_23716), Math.max(j, i));
            int p = class_3532.method_15386(livingEntity.method_6067());
            // Counts heart rows from (f + p) / 2 / 10; for example, f 20 and p 0 give 1.0.
            int q = class_3532.method_15386((f + p) / 2.0F / 10.0F);
            // Row spacing shrinks as rows are added: q 1 gives 11, q 3 gives 9, and anything from
            // q 10 upward stays at 3.
            int r = Math.max(10 - (q - 2), 3);
            // The armor row sits above every heart row; for example, with o 201 and q 1 it is
            // drawn at 191.
            int s = o - (q - 1) * r - 10;
            int t = o - 10;
            int u = livingEntity.method_6096();
            int v = -1;
            if (livingEntity.method_6059(class_1294.field_5924)) {
                // v picks the heart that renderHearts lifts by 2, cycling through field_2042
                // modulo method_15386(f + 5).
                v = this.field_2042 % class_3532.method_15386(f + 5.0F);
            }

            this.field_2035.method_16011().method_15396("armor");

            for(int w = 0; w < 10; ++w) {
                // The whole armor row is skipped when u is 0.
                if (u > 0) {
                    int x = m + w * 8;
                    // Each icon w stands for the value 2w+1. With u 5, icons 0 and 1 use
                    // u-coordinate 34, icon 2 uses 25, and icons 3 to 9 use 16.
                    if (w * 2 + 1 < u) {
                        method_25302(matrixStack, x, s, 34, 9, 9, 9);
                    }

                    if (w * 2 + 1 == u) {
                        method_25302(matrixStack, x, s, 25, 9, 9, 9);
                    }

                    if (w * 2 + 1 > u) {
                        method_25302(matrixStack, x, s, 16, 9, 9, 9);
                    }
                }
            }

            this.field_2035.method_16011().method_15405("health");
            renderHearts(matrixStack, livingEntity, m, o, r, v, f, i, j, p, bl);
            class_1309 livingEntity2 = this.method_1734();
            // The value from method_1744 for the method_1734 entity lifts the air row by 10 for
            // each step of method_1733(x) beyond 1.
            int x = this.method_1744(livingEntity2);
            this.field_2035.method_16011().method_15405("air");
            int y = livingEntity.method_5748();
            int z = Math.min(livingEntity.method_5669(), y);
            if (livingEntity.method_5777(class_3486.field_15517) || z < y) {
                int aa = this.method_1733(x) - 1;
                t -= aa * 10;
                int ab = class_3532.method_15384((double)(z - 2) * 10.0 / (double)y);
                // ab + ac equals method_15384(z * 10 / y), so the loop draws that many icons. The
                // first ab use u-coordinate 16 and the rest use 25, placed right to left from n.
                int ac = class_3532.method_15384((double)z * 10.0 / (double)y) - ab;

                for(int ad = 0; ad < ab + ac; ++ad) {
                    if (ad < ab) {
                        method_25302(matrixStack, n - ad * 8 - 9, t, 16, 18, 9, 9);
                    } else {
                        method_25302(matrixStack, n - ad * 8 - 9, t, 25, 18, 9, 9);
                    }
                }
            }

            this.field_2035.method_16011().method_15407();
        }
    }

    private void renderHearts(class_4587 matrices, class_1309 player, int x, int y, int heartOffsetVertical, int l, float health, int i, int lastHealth, int p, boolean blinking) {
        class_329.class_6411 heartType = fromPlayerState(player);
        // The sprite row v is 45 when method_152 on the level properties is true, and 0 otherwise.
        int u = 9 * (player.field_6002.method_8401().method_152() ? 5 : 0);
        int w = class_3532.method_15384((double)health / 2.0);
        int n = class_3532.method_15384((double)p / 2.0);
        int z = w * 2;

        // Icons are drawn from the last index down. Index aa goes to row aa / 10 and column aa %
        // 10; for example, 13 lands at x + 24, one row spacing up.
        for(int aa = w + n - 1; aa >= 0; --aa) {
            int ab = aa / 10;
            int ac = aa % 10;
            int ad = x + ac * 8;
            int ae = y - ab * heartOffsetVertical;
            // When i + p is 4 or less, each icon is jittered by 0 or 1 using the generator seeded
            // in renderPlayerHealth.
            if (i + p <= 4) {
                ae += this.field_2034.nextInt(2);
            }

            if (aa < w && aa == l) {
                ae -= 2;
            }

            // A field_33944 container is drawn behind every index before any fill is drawn.
            this.renderHeart(matrices, class_329.class_6411.field_33944, ad, ae, u, blinking, false);
            int af = aa * 2;
            // Indices from w upward show p. The fill is drawn while ag < p, and it is half when ag
            // + 1 equals p; for example, with w 10 and p 3, index 11 has ag 2 and is half.
            boolean bl2 = aa >= w;
            if (bl2) {
                int ag = af - z;
                if (ag < p) {
                    boolean bl3 = ag + 1 == p;
                    this.renderHeart(matrices, heartType == class_329.class_6411.field_33947 ? heartType : class_329.class_6411.field_33948, ad, ae, u, false, bl3);
                }
            }

            // The blinking overlay uses lastHealth, the lagging value j, so hearts just lost still
            // show while blinking is on.
            if (blinking && af < lastHealth) {
                boolean bl4 = af + 1 == lastHealth;
                this.renderHeart(matrices, heartType, ad, ae, u, true, bl4);
            }

            // Current health is filled last. For example, i 7 gives full fills at indices 0 to 2,
            // and index 3 gets a half fill because 6 + 1 equals 7.
            if (af < i) {
                boolean bl4 = af + 1 == i;
                this.renderHeart(matrices, heartType, ad, ae, u, false, bl4);
            }
        }

    }

    private void renderHeart(class_4587 matrices, class_329.class_6411 type, int x, int y, int v, boolean blinking, boolean halfHeart) {
        this.method_25302(matrices, x, y, type.method_37302(halfHeart, blinking), v, 9, 9);
    }

    @Inject(method = "renderHotbar", at = @At("HEAD"), cancellable = true)
    public void renderHotbar(float f, class_4587 matrixStack, CallbackInfo ci) {
        if (GameModeUtils.isInClientGamemode())
            ci.cancel();
    }

    /**
     * Checks run in order: field_5899 wins over field_5920, and the method_32314 choice applies
     * only when neither effect is present.
     */
    public class_329.class_6411 fromPlayerState(class_1309 player) {
        class_329.class_6411 heartType;
        if (player.method_6059(class_1294.field_5899)) {
            heartType = class_329.class_6411.field_33946;
        } else if (player.method_6059(class_1294.field_5920)) {
            heartType = class_329.class_6411.field_33947;
        } else {
            heartType = player.method_32314() ? class_329.class_6411.field_33949 : class_329.class_6411.field_33945;
        }

        return heartType;
    }
}
