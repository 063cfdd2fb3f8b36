/*
 * Adds to the in-game HUD through Mixin: it hides the crosshair and hotbar while the client's game
 * mode is Minesettlements.GAMEMODE, and it draws armor, hearts and air bubbles for a Civilian
 * camera entity. The health injection runs at the start of renderPlayerHealth and never cancels
 * it, so the original health drawing still runs afterwards. It reads and writes the HUD's own
 * shadowed blink, tick and displayed-health fields, so its changes carry across frames.
 * renderHearts lays out the heart grid and hands each sprite to renderHeart, which takes the
 * texture column from HeartType.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.Minesettlements;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.interfaces.HeartType;

import java.util.Random;

import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_310;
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
    @Shadow private @Final class_310 field_2035;

    // tick at which the health blink ends
    @Shadow private long field_2032;

    // gui tick counter
    @Shadow private int field_2042;

    // last known health
    @Shadow private int field_2014;

    // time of the last health change
    @Shadow private long field_2012;

    // health shown on screen
    @Shadow private int field_2033;

    /**
     * Reseeded on every call from the tick counter, so the low-health jitter in renderHearts is
     * the same for every frame within one tick.
     */
    @Shadow private @Final Random field_2034;

    // scaled screen width
    @Shadow private int field_2011;

    // scaled screen height
    @Shadow private int field_2029;

    // camera player
    @Shadow protected abstract class_1657 method_1737();

    // entity the player is riding
    @Shadow protected abstract class_1309 method_1734();

    // number of hearts of the ridden entity
    @Shadow protected abstract int method_1744(class_1309 entity);

    // number of heart rows shown for the ridden entity
    @Shadow protected abstract int method_1733(int i);

    /**
     * Cancels the original crosshair only when field_1761 is non-null and reports GAMEMODE; in
     * every other case the original drawing runs.
     */
    @Inject(method = "renderCrosshair", at = @At("HEAD"), cancellable = true)
    public void renderCrosshair(class_4587 poseStack, CallbackInfo ci) {
        if(this.field_2035.field_1761 != null && this.field_2035.field_1761.method_2920() == Minesettlements.GAMEMODE)
            ci.cancel();
    }

    @Inject(method = "renderPlayerHealth", at = @At("HEAD"))
    public void renderPlayerHealth(class_4587 poseStack, CallbackInfo ci) {
        // Acts only when field_1719 is a Civilian; for any other entity this injection draws
        // nothing.
        if(this.field_2035.field_1719 instanceof Civilian livingEntity) {
            int health = class_3532.method_15386(livingEntity.method_6032());
            // Blinks while the end tick is still ahead and the remaining ticks divided by 3 is
            // odd, so the highlight toggles every 3 ticks; e.g. end 120 and counter 105 give
            // 15/3=5, which is odd, so it blinks, while counter 108 gives 4, so it does not.
            boolean healthBlink = this.field_2032 > (long)this.field_2042 && (this.field_2032 - (long)this.field_2042) / 3L % 2L == 1L;
            long time = class_156.method_658();
            // A drop in health while field_6008 is positive starts a 20-tick blink, and a rise
            // starts a 10-tick one; both stamp the time of the change.
            if (health < this.field_2014 && livingEntity.field_6008 > 0) {
                this.field_2012 = time;
                this.field_2032 = (long)(this.field_2042 + 20);
            } else if (health > this.field_2014 && livingEntity.field_6008 > 0) {
                this.field_2012 = time;
                this.field_2032 = (long)(this.field_2042 + 10);
            }

            // Once more than 1000 has passed on the method_658 clock since the last change, the
            // stored and displayed health both snap to the current value, which ends the
            // lost-health highlight.
            if (time - this.field_2012 > 1000L) {
                this.field_2014 = health;
                this.field_2033 = health;
                this.field_2012 = time;
            }

            // Stored every call, so the next call's damage or heal comparison is against this
            // frame's health.
            this.field_2014 = health;
            int clientHealth = this.field_2033;
            this.field_2034.setSeed((long)(this.field_2042 * 312871));
            int heartRows = 20;
            // The bars span 91 pixels either side of the screen centre, 182 in all; hearts and
            // armor start at left, and air bubbles end at right.
            int left = this.field_2011 / 2 - 91;
            int right = this.field_2011 / 2 + 91;
            int heightPos = this.field_2029 - 39;
            // Taking the largest of the attribute value, the displayed health and the current
            // health keeps the container count from falling below the filled hearts.
            float maxHealth = Math.max((float)livingEntity.method_26825(class_5134.field_23716), Math.max(clientHealth, health));
            int absorption = class_3532.method_15386(livingEntity.method_6067());
            // Each heart holds 2 points and each row holds 10 hearts; e.g. 20 max health plus 8
            // absorption gives 28/2/10 = 1.4 before method_15386 is applied.
            int healthRows = class_3532.method_15386((maxHealth + (float)absorption) / 2.0F / 10.0F);
            // Row spacing shrinks by one pixel per row beyond two and never goes below 3: 1 row
            // gives 11, 2 give 10, 5 give 7, and 9 or more give 3.
            int lastRowHeight = Math.max(10 - (healthRows - 2), 3);
            // The armor row sits 10 pixels above the topmost heart row.
            int armorHeight = heightPos - (healthRows - 1) * lastRowHeight - 10;
            int airHeight = heightPos - 10;
            int playerArmor = livingEntity.method_6096();
            // -1 lifts no heart. With the field_5924 effect, the tick counter cycles through
            // maxHealth+5 values; e.g. 20 max health lifts hearts 0 to 9 in turn, and ticks 10 to
            // 24 lift nothing, because renderHearts lifts only indices below the health-heart
            // count.
            int regen = -1;
            if (livingEntity.method_6059(class_1294.field_5924)) {
                regen = this.field_2042 % class_3532.method_15386(maxHealth + 5.0F);
            }

            this.field_2035.method_16011().method_15396("armor");

            // Each icon covers 2 armor points: full when 2*heart+1 is below the armor, half when
            // equal, and empty when above; e.g. armor 5 gives full icons 0 and 1, a half icon 2,
            // and empty icons 3 to 9. Nothing is drawn at 0 armor.
            for(int heart = 0; heart < 10; ++heart) {
                if (playerArmor > 0) {
                    int armorPos = left + heart * 8;
                    if (heart * 2 + 1 < playerArmor) {
                        method_25302(poseStack, armorPos, armorHeight, 34, 9, 9, 9);
                    }

                    if (heart * 2 + 1 == playerArmor) {
                        method_25302(poseStack, armorPos, armorHeight, 25, 9, 9, 9);
                    }

                    if (heart * 2 + 1 > playerArmor) {
                        method_25302(poseStack, armorPos, armorHeight, 16, 9, 9, 9);
                    }
                }
            }

            this.field_2035.method_16011().method_15405("health");
            // Current health is the filled value, and the displayed clientHealth drives the blink
            // highlight that shows recently lost health.
            this.renderHearts(poseStack, livingEntity, left, heightPos, lastRowHeight, regen, maxHealth, health, clientHealth, absorption, healthBlink);
            // The ridden entity's hearts are used only to move the air row.
            class_1309 livingentity = this.method_1734();
            int mountHealth = this.method_1744(livingentity);
            this.field_2035.method_16011().method_15405("air");
            int maxAir = livingEntity.method_5748();
            int currentAir = Math.min(livingEntity.method_5669(), maxAir);

            // Bubbles appear when method_5777 reports the field_15517 tag or air is below its
            // maximum.
            if (livingEntity.method_5777(class_3486.field_15517) || currentAir < maxAir) {
                // Each heart row of the ridden entity beyond the first raises the air row by 10
                // pixels.
                mountHealth = this.method_1733(mountHealth) - 1;
                airHeight -= mountHealth * 10;
                int fullAirBubbles = class_3532.method_15384((double)(currentAir - 2) * 10.0D / (double)maxAir);
                // The partial count is the difference between the bubble count for current air and
                // the count for air minus 2, so a bubble that is about to empty is drawn with the
                // second sprite.
                int partialAirBubbles = class_3532.method_15384((double)currentAir * 10.0D / (double)maxAir) - fullAirBubbles;

                for(int k2 = 0; k2 < fullAirBubbles + partialAirBubbles; ++k2) {
                    if (k2 < fullAirBubbles) {
                        // Bubbles run leftwards from the right edge, 8 pixels apart.
                        method_25302(poseStack, right - k2 * 8 - 9, airHeight, 16, 18, 9, 9);
                    } else {
                        method_25302(poseStack, right - k2 * 8 - 9, airHeight, 25, 18, 9, 9);
                    }
                }
            }

            this.field_2035.method_16011().method_15407();
        }
    }

    /**
     * Walks from the highest slot down to 0; slot n sits in column n%10 and row n/10, and rows
     * stack upward by rowHeight. Slots from maxHealthHearts onwards hold absorption. Each slot
     * draws, in order, its container, its absorption fill, the blink highlight up to the displayed
     * health, and then the current health fill over it.
     */
    private void renderHearts(class_4587 poseStack, class_1309 livingEntity, int left, int top, int rowHeight, int offsetHeartIndex, float maxHealth, int currentHealth, int health, int absorptionAmount, boolean renderHighlight) {
        HeartType type = HeartType.forPlayer(livingEntity);
        // The texture row offset is 45 when method_152 on the world info is true, and 0 otherwise.
        int i = 9 * (livingEntity.field_6002.method_8401().method_152() ? 5 : 0);
        int maxHealthHearts = class_3532.method_15384((double)maxHealth / 2.0D);
        int absorptionHearts = class_3532.method_15384((double)absorptionAmount / 2.0D);
        int healthMultiplier = maxHealthHearts * 2;

        for(int heartIndex = maxHealthHearts + absorptionHearts - 1; heartIndex >= 0; --heartIndex) {
            int row = heartIndex / 10;
            int column = heartIndex % 10;
            int x = left + column * 8;
            int y = top - row * rowHeight;
            // At 4 or fewer points of health plus absorption, each heart drops by 0 or 1 pixel at
            // random.
            if (currentHealth + absorptionAmount <= 4) {
                y += this.field_2034.nextInt(2);
            }

            // The regeneration lift raises only one health heart, never an absorption slot.
            if (heartIndex < maxHealthHearts && heartIndex == offsetHeartIndex) {
                y -= 2;
            }

            this.renderHeart(poseStack, HeartType.CONTAINER, x, y, i, renderHighlight, false);
            int heartIndexMultiplied = heartIndex * 2;
            boolean notHardcore = heartIndex >= maxHealthHearts;
            if (notHardcore) {
                // v is the slot's first point within absorption; e.g. 3 absorption gives a full
                // slot at v=0 and a half slot at v=2, because 2+1 equals 3.
                int v = heartIndexMultiplied - healthMultiplier;
                if (v < absorptionAmount) {
                    boolean flag2 = v + 1 == absorptionAmount;
                    // A WITHERED type replaces the absorption look.
                    this.renderHeart(poseStack, type == HeartType.WITHERED ? type : HeartType.ABSORBING, x, y, i, false, flag2);
                }
            }

            if (renderHighlight && heartIndexMultiplied < health) {
                boolean flag3 = heartIndexMultiplied + 1 == health;
                this.renderHeart(poseStack, type, x, y, i, true, flag3);
            }

            if (heartIndexMultiplied < currentHealth) {
                // An odd health total ends in a half heart; e.g. health 7 makes slot 3 (6+1==7)
                // the half one.
                boolean lastHeart = heartIndexMultiplied + 1 == currentHealth;
                this.renderHeart(poseStack, type, x, y, i, false, lastHeart);
            }
        }

    }

    /**
     * The offsetHeartIndex parameter receives the texture row from renderHearts, and
     * HeartType.getX picks the column for a 9x9 sprite.
     */
    private void renderHeart(class_4587 poseStack, HeartType heartType, int x, int y, int offsetHeartIndex, boolean flashing, boolean lastHeart) {
        this.method_25302(poseStack, x, y, heartType.getX(lastHeart, flashing), offsetHeartIndex, 9, 9);
    }

    @Inject(method = "renderHotbar", at = @At("HEAD"), cancellable = true)
    public void renderHotbar(float partialTicks, class_4587 poseStack, CallbackInfo ci) {
        // Hides the hotbar whenever field_1761 reports GAMEMODE.
        if(this.field_2035.field_1761.method_2920() == Minesettlements.GAMEMODE)
            ci.cancel();
    }
}
