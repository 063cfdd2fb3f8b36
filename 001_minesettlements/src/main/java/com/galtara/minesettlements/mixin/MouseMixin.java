/*
 * Mixin into class_312 that changes mouse handling while field_1779.field_1761.method_2920()
 * equals Minesettlements.GAMEMODE, leaving other modes mostly untouched. In that mode the
 * grabMouse hook cancels the grab unless method_35707 is true, and the onPress RETURN hook calls
 * method_1612 when the middle button is pressed and method_1610 when it is released. turnPlayer
 * zeroes vertical input and applies horizontal turning itself before the original runs. onMove
 * stores in isOnHud whether the scaled cursor is over the text message renderer or the HUD, and
 * the onPress HEAD hook reads that flag to route clicks there and cancel the original handling.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.Minesettlements;
import com.galtara.minesettlements.interfaces.MinesettlementsClient;
import com.galtara.minesettlements.interfaces.MinesettlementsMouse;
import com.galtara.minesettlements.renderer.TextMessageRenderer;

import net.minecraft.class_310;
import net.minecraft.class_312;
import net.minecraft.class_315;
import net.minecraft.class_3540;
import net.minecraft.class_3673;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Implements MinesettlementsMouse, so isDragging and isOnHud are reached by casting the class_312
 * instance to that interface.
 */
@Mixin(class_312.class)
public abstract class MouseMixin implements MinesettlementsMouse {
    @Final
    @Shadow private class_310 field_1779;

    @Shadow private double field_1785;

    @Shadow public abstract void method_1612();

    @Shadow public abstract void method_1610();

    @Shadow public abstract boolean method_35707();

    /**
     * Returns without cancelling, so the grab goes ahead, when field_1761 is null, the mode is not
     * GAMEMODE, or method_35707 is true; the original grabMouse is skipped only in GAMEMODE with
     * method_35707 false.
     */
    @Inject(method = "grabMouse", at = @At("HEAD"), cancellable = true)
    public void grabMouse(CallbackInfo ci) {
        if(field_1779.field_1761 == null || field_1779.field_1761.method_2920() != Minesettlements.GAMEMODE || method_35707()) {
            return;
        }
        ci.cancel();
    }

    @Shadow private int field_1780;
    @Shadow private double field_1792;
    @Override
    public boolean isDragging() {
        // True only when field_1780 is not -1 and field_1792 is strictly positive; a field_1792 of
        // exactly 0.0 counts as not dragging.
        return field_1780 != -1 && field_1792 > 0.0D;
    }

    @Shadow @Final private class_3540 field_1793;
    @Shadow private double field_1789;
    @Shadow @Final private class_3540 field_1782;
    @Shadow private double field_1787;
    /**
     * Injected at HEAD without cancelling, so the original turnPlayer still runs afterwards,
     * seeing field_1789 and field_1787 already reset to 0 on every path past the mode check.
     */
    @Inject(method = "turnPlayer", at = @At("HEAD"))
    public void turnPlayer(CallbackInfo ci) {
        if(field_1779.field_1761 == null || field_1779.field_1761.method_2920() != Minesettlements.GAMEMODE) {
            return;
        }

        // vertical mouse movement is ignored in this game mode
        field_1787 = 0;
        // field_1785 is advanced whether or not method_1569 is true, so elapsed always spans only
        // the time since the previous call.
        double now = class_3673.method_15974();
        double elapsed = now - this.field_1785;
        this.field_1785 = now;
        if (field_1779.method_1569()) {
            class_315 options = field_1779.field_1690;
            // Maps field_1843 linearly using float constants widened to double. Example:
            // field_1843 = 0.5 gives sensitivity 0.5, sensitivityCubed 0.125 and scaledSensitivity
            // 1.0.
            double sensitivity = options.field_1843 * (double)0.6F + (double)0.2F;
            double sensitivityCubed = sensitivity * sensitivity * sensitivity;
            double scaledSensitivity = sensitivityCubed * 8.0D;
            double turnX;
            double turnY;
            // With field_1914 set, both deltas go through method_15429 on field_1793 and
            // field_1782 with elapsed scaled by the same factor; turnY is computed from
            // field_1787, which is already zero by this point.
            if (options.field_1914) {
                double smoothX = this.field_1793.method_15429(field_1789 * scaledSensitivity, elapsed * scaledSensitivity);
                double smoothY = this.field_1782.method_15429(field_1787 * scaledSensitivity, elapsed * scaledSensitivity);
                turnX = smoothX;
                turnY = smoothY;
            } else if (options.method_31044().method_31034() && field_1779.field_1724.method_31550()) {
                this.field_1793.method_15428();
                this.field_1782.method_15428();
                turnX = field_1789 * sensitivityCubed;
                turnY = field_1787 * sensitivityCubed;
            } else {
                this.field_1793.method_15428();
                this.field_1782.method_15428();
                turnX = field_1789 * scaledSensitivity;
                turnY = field_1787 * scaledSensitivity;
            }

            // Clearing the deltas after use makes the next call start from zero.
            field_1789 = 0.0D;
            field_1787 = 0.0D;
            // yInvert only affects the call on field_1724; method_4908 receives turnY unflipped.
            int yInvert = 1;
            if (options.field_1865) {
                yInvert = -1;
            }

            field_1779.method_1577().method_4908(turnX, turnY);
            if (field_1779.field_1724 != null) {
                field_1779.field_1724.method_5872(turnX, turnY * (double) yInvert);
            }
        } else {
            field_1789 = 0.0D;
            field_1787 = 0.0D;
        }
    }

    /**
     * Written only by move and read by onPressHead; it keeps its last value while field_1755 is
     * non-null or field_1743 is true, because move returns early then.
     */
    private boolean isOnHud;
    @Override
    public boolean isOnHud() {
        return isOnHud;
    }


    /**
     * Runs in every mode. Raw xpos and ypos are scaled by method_4486/method_4480 and
     * method_4502/method_4507, the same way onPressHead does; for example xpos 1000 with a ratio
     * of 854/1708 gives mousex 500.
     */
    @Inject(method = "onMove", at = @At("HEAD"))
    public void move(long window, double xpos, double ypos, CallbackInfo ci) {
        if(field_1779.field_1755 != null || field_1779.field_1743) return;
        double mousex = xpos * (double)this.field_1779.method_22683().method_4486() / (double)this.field_1779.method_22683().method_4480();
        double mousey = ypos * (double)this.field_1779.method_22683().method_4502() / (double)this.field_1779.method_22683().method_4507();
        MinesettlementsClient minesettlementsClient = (MinesettlementsClient) field_1779;
        TextMessageRenderer textMessageRenderer = minesettlementsClient.getTextMessageRenderer();
        // The text renderer is tested only when non-null, while getHud() is dereferenced without a
        // null check.
        this.isOnHud = (textMessageRenderer != null && textMessageRenderer.method_25405(mousex, mousey))
                || minesettlementsClient.getHud().isMouseOver(mousex, mousey);
    }

    @Shadow private double field_1795;
    @Shadow private double field_1794;

    /**
     * Runs before the original onPress. When isOnHud is set in GAMEMODE, the event goes to the HUD
     * or the text renderer and ci.cancel() returns before the original body, so the RETURN hook
     * below does not run for that event either.
     */
    @Inject(method = "onPress", at = @At("HEAD"), cancellable = true)
    public void onPressHead(long window, int button, int action, int mods, CallbackInfo ci) {
        if(field_1779.field_1755 != null || field_1779.field_1743) return;
        if(field_1779.field_1761 == null || field_1779.field_1761.method_2920() != Minesettlements.GAMEMODE) {
            return;
        }
        boolean buttonPressed = action == GLFW.GLFW_PRESS;
        MinesettlementsClient minesettlementsClient = (MinesettlementsClient) field_1779;
        TextMessageRenderer textMessageRenderer = minesettlementsClient.getTextMessageRenderer();

        // Uses the stored field_1795 and field_1794 rather than the event, scaled as in move.
        double mousex = field_1795 * (double)this.field_1779.method_22683().method_4486() / (double)this.field_1779.method_22683().method_4480();
        double mousey = field_1794 * (double)this.field_1779.method_22683().method_4502() / (double)this.field_1779.method_22683().method_4507();
        if(isOnHud) {
            if(buttonPressed) {
                // On press the text renderer takes precedence when both it and the HUD contain the
                // point; releases are offered only to the HUD, so the text renderer never receives
                // one here.
                if(textMessageRenderer != null && textMessageRenderer.method_25405(mousex, mousey)) {
                    textMessageRenderer.method_25402(mousex, mousey, button);
                } else
                    if(minesettlementsClient.getHud().isMouseOver(mousex, mousey)) {
                    minesettlementsClient.getHud().click(mousex,mousey, button);
                }
            } else {
                // If isOnHud is set but the point is over neither, the event is still cancelled
                // with nothing delivered.
                if(minesettlementsClient.getHud().isMouseOver(mousex, mousey))
                    minesettlementsClient.getHud().release(mousex, mousey, button);
            }
            //handled click by hud
            ci.cancel();
        }
    }

    /**
     * The middle button toggles after normal handling: GLFW_PRESS calls method_1612, and any other
     * action, including GLFW_REPEAT, calls method_1610. Other buttons are ignored.
     */
    @Inject(method = "onPress", at = @At("RETURN"))
    public void onPress(long window, int button, int action, int mods, CallbackInfo ci) {
        if(field_1779.field_1761 == null || field_1779.field_1761.method_2920() != Minesettlements.GAMEMODE) {
            return;
        }
        boolean pressed = action == GLFW.GLFW_PRESS;
        if (button == GLFW.GLFW_MOUSE_BUTTON_MIDDLE) {
            if(pressed) {
                method_1612();
            } else {
                method_1610();
            }
        }
    }
}
