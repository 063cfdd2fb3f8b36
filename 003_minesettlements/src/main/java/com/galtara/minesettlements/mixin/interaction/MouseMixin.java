/*
 * Adjusts the mouse class class_312 while GameModeUtils reports the client gamemode. In that mode
 * it leaves the cursor unlocked unless isMiddleMousePressed is true, and it computes and applies
 * its own mouse deltas at the head of updateMouse. It also forwards cursor moves and button
 * actions to the client manager's listeners. The isOnHud flag is written in onCursorPos from the
 * MOUSE_MOVE listener's result and read through the MinesettlementsMouse interface. At the end of
 * onMouseButton, button 2 calls method_1612 on press and method_1610 otherwise.
 */
package com.galtara.minesettlements.mixin.interaction;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.client.manager.listeners.ClassListeners;
import com.galtara.minesettlements.interfaces.MinesettlementsMouse;
import com.galtara.minesettlements.utils.GameModeUtils;

import net.minecraft.class_310;
import net.minecraft.class_312;
import net.minecraft.class_3540;
import net.minecraft.class_3673;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_312.class)
public abstract class MouseMixin implements MinesettlementsMouse {
    /**
     * Written only on cursor moves made while field_1779.field_1755 is null and field_1743 is
     * false; at other times it keeps its last value.
     */
    private boolean isOnHud;

    @Shadow @Final private class_310 field_1779;

    @Shadow private double field_1785;

    @Shadow @Final private class_3540 field_1793;

    @Shadow @Final private class_3540 field_1782;

    @Shadow public abstract void method_1612();

    @Shadow public abstract void method_1610();

    @Shadow private double field_1787;

    @Shadow private double field_1789;

    @Shadow public abstract boolean method_35707();

    @Shadow private double field_1795;

    @Shadow private double field_1794;

    @Shadow private int field_1780;

    @Shadow private double field_1792;

    @Inject(method = "lockCursor", at = @At("HEAD"), cancellable = true)
    public void lockCursor(CallbackInfo ci) {
        // Cancelling at HEAD skips the target's lockCursor, so in the client gamemode the cursor
        // is locked only while isMiddleMousePressed returns true.
        if (GameModeUtils.isInClientGamemode()) {
            if (!this.isMiddleMousePressed()) {
                ci.cancel();
            }
        }
    }

    private boolean isMiddleMousePressed() {
        // Reads method_1434 of field_1871 on field_1779.field_1690.
        return this.field_1779.field_1690.field_1871.method_1434();
    }

    @Override
    public boolean isDragging() {
        // Both parts must hold. For example, field_1780 = 0 with field_1792 = 0.0 gives false, and
        // field_1780 = -1 gives false whatever field_1792 is.
        return this.field_1780 != -1 && this.field_1792 > 0.0;
    }

    @Inject(method = "updateMouse", at = @At("HEAD"))
    public void updateMouse(CallbackInfo ci) {
        if (GameModeUtils.isInClientGamemode()) {
            // field_1787 feeds dy and is cleared before anything reads it, so both unsmoothed
            // branches below compute dy as 0 × factor = 0.
            this.field_1787 = 0.0;

            double d = class_3673.method_15974();
            // scaleFactor is the current class_3673.method_15974 value minus the one stored in
            // field_1785 by the previous call. The new value is stored for the next call, and
            // scaleFactor is the second argument of both smoothing calls.
            double scaleFactor = d - this.field_1785;
            this.field_1785 = d;

            if (this.field_1779.method_1569()) {
                // Worked example: a setting value of 0.5 gives multiplier = 0.5 × 0.6 + 0.2 = 0.5
                // and scaledMultiplier = 0.5³ × 8 = 1.0. The constants are float literals widened
                // to double.
                double multiplier = this.field_1779.field_1690.method_42495().method_41753() * 0.6000000238418579 + 0.20000000298023224;
                double scaledMultiplier = multiplier * multiplier * multiplier * 8.0;
                double dx;
                double dy;
                // There are three ways to get the deltas. If field_1914 is set, they go through
                // the smoothers field_1793 and field_1782. In the second case the cube of
                // multiplier is used without the factor 8. Otherwise scaledMultiplier is used. The
                // last two branches reset both smoothers with method_15428.
                if (this.field_1779.field_1690.field_1914) {
                    double smoothX = this.field_1793.method_15429(this.field_1789 * scaledMultiplier, scaleFactor * scaledMultiplier);
                    double smoothY = this.field_1782.method_15429(this.field_1787 * scaledMultiplier, scaleFactor * scaledMultiplier);

                    dx = smoothX;
                    dy = smoothY;
                } else if (this.field_1779.field_1690.method_31044().method_31034() && this.field_1779.field_1724.method_31550()) {

                    this.field_1793.method_15428();
                    this.field_1782.method_15428();

                    dx = this.field_1789 * (multiplier * multiplier * multiplier);
                    dy = this.field_1787 * (multiplier * multiplier * multiplier);
                } else {
                    this.field_1793.method_15428();
                    this.field_1782.method_15428();

                    dx = this.field_1789 * scaledMultiplier;
                    dy = this.field_1787 * scaledMultiplier;
                }

                // The used deltas are cleared because this HEAD hook is not cancellable and the
                // target's own updateMouse body still runs afterward; it then finds no accumulated
                // movement.
                this.field_1789 = 0.0;
                this.field_1787 = 0.0;

                int i = 1;
                // When method_42438's value is true, i becomes -1 and flips the sign of dy before
                // the player call.
                if (this.field_1779.field_1690.method_42438().method_41753()) {
                    i = -1;
                }

                // method_1577().method_4908 gets the unflipped dy, and the player call below gets
                // dy × i. The player call is skipped when field_1724 is null.
                this.field_1779.method_1577().method_4908(dx, dy);
                if (this.field_1779.field_1724 != null) {
                    this.field_1779.field_1724.method_5872(dx, dy * i);
                }
            } else {
                // When method_1569 is false the accumulated deltas are thrown away rather than
                // kept for a later frame.
                this.field_1789 = 0.0;
                this.field_1787 = 0.0;
            }
        }
    }

    public boolean isOnHud() {
        return this.isOnHud;
    }

    @Inject(method = "onCursorPos", at = @At("HEAD"))
    public void onCursorPos(long window, double xpos, double ypos, CallbackInfo ci) {
        // Unlike the other handlers this one has no game mode check; it only requires field_1755
        // to be null and field_1743 to be false.
        if (this.field_1779.field_1755 ==
                null && !this.field_1779.field_1743) {
            this.isOnHud = IClientManager.getClientManager(field_1779).invokeMixinMethodWithReturn(ClassListeners.ReturnableListener.MOUSE_MOVE, xpos, ypos);
        }
    }

    @Inject(method = "onMouseButton", at = @At("HEAD"), cancellable = true)
    public void onMouseButton(long window, int button, int action, int mods, CallbackInfo ci) {
        if (this.field_1779.field_1755 == null && !this.field_1779.field_1743) {
            if (GameModeUtils.isInClientGamemode()) {
                // Only action 1 counts as pressed. The listener gets ci and the cached
                // field_1795/field_1794 position, so it can cancel the target's handling of the
                // click.
                boolean pressed = action == 1;
                IClientManager.getClientManager(field_1779).invokeMixinMethod(ClassListeners.Listener.MOUSE_CLICK, button, this.field_1795, this.field_1794, pressed, ci);
            }
        }
    }

    /**
     * Runs only in the client gamemode. A press of button 2 calls method_1612, and any other action on
     * button 2 calls method_1610.
     */
    @Inject(method = "onMouseButton", at = @At("TAIL"))
    public void onMouseButtonTail(long window, int button, int action, int mods, CallbackInfo ci) {
        boolean pressed = action == 1;
        // This tail hook has no field_1755 or field_1743 check, unlike the head hook above.
        if (button == 2 && GameModeUtils.isInClientGamemode()) {
            if (pressed) {
                this.method_1612();
            } else {
                this.method_1610();
            }
        }
    }
}
