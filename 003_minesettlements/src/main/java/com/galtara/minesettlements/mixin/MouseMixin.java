/*
 * Hooks the target mouse class in three ways while GameModeUtils.isInClientGamemode() is true.
 * Cursor locking is held back unless method_35707() allows it, and turning uses its own per-frame
 * delta handling. Button presses are forwarded to the client manager's listeners. Cursor moves go
 * to the MOUSE_MOVE listener, which only checks field_1755 and field_1743, and its result is
 * stored in isOnHud for the MinesettlementsMouse interface. After every onMouseButton call the
 * RETURN hook calls method_1612 or method_1610 by method_35707(), so the lock state is re-applied
 * after each click.
 */
package com.galtara.minesettlements.mixin;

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
     * Last result of the MOUSE_MOVE listener; it only changes when move runs with field_1755 null
     * and field_1743 false, and otherwise keeps its previous value.
     */
    private boolean isOnHud;

    @Shadow @Final private class_310 field_1779;

    @Shadow private double field_1785;
    @Shadow @Final private class_3540 field_1793;
    @Shadow @Final private class_3540 field_1782;

    @Shadow private double field_1787;
    @Shadow private double field_1789;

    @Shadow private double field_1795;
    @Shadow private double field_1794;
    @Shadow private double field_1792;
    @Shadow private int field_1780;

    @Shadow public abstract void method_1612();
    @Shadow public abstract void method_1610();

    @Shadow public abstract boolean method_35707();

    /**
     * Outside the client game mode the original lockCursor runs untouched; inside it, the call is
     * cancelled whenever method_35707() is false.
     */
    @Inject(method = "lockCursor", at = @At("HEAD"), cancellable = true)
    public void grabMouse(CallbackInfo ci) {
        if (!GameModeUtils.isInClientGamemode()) {
            return;
        }

        if (!method_35707()) {
            ci.cancel();
        }
    }

    @Override
    public boolean isDragging() {
        // True only when field_1780 is not the -1 sentinel and field_1792 is strictly positive;
        // both must hold.
        return this.field_1780 != -1 && this.field_1792 > 0.0;
    }

    /**
     * This hook does not cancel, so the original updateMouse still runs after it and sees
     * field_1785 already set to now and field_1789 and field_1787 already zeroed.
     */
    @Inject(method = "updateMouse", at = @At("HEAD"))
    public void turnPlayer(CallbackInfo ci) {
        if (!GameModeUtils.isInClientGamemode()) {
            return;
        }

        // field_1787 is zeroed before any branch reads it, so the raw vertical input fed to every
        // branch below is 0.
        this.field_1787 = 0.0D;
        double time = class_3673.method_15974();
        // timeDelta is the time since the previous call; field_1785 is then set to now so the next
        // call measures from here.
        double timeDelta = time - this.field_1785;
        this.field_1785 = time;

        if (this.field_1779.method_1569()) {
            // Worked example: with field_1843 at 0.5, sensitivity is 0.5*0.6+0.2 = 0.5, cubed is
            // 0.125 and scale is 1.0; at 0 it is 0.2, 0.008 and 0.064.
            double sensitivity = this.field_1779.field_1690.field_1843 * 0.6000000238418579D + 0.20000000298023224D;
            double cubed = sensitivity * sensitivity * sensitivity;
            double scale = cubed * 8.0D;

            double deltaX, deltaY;
            // With field_1914 set, the deltas go through the two class_3540 smoothers with time
            // scaled by scale; otherwise both smoothers are reset with method_15428 and the raw
            // deltas are multiplied by cubed when method_31034() and method_31550() both hold, or
            // by scale (eight times cubed) if not.
            if (this.field_1779.field_1690.field_1914) {
                double smoothedX = this.field_1793.method_15429(field_1789 * scale, timeDelta * scale);
                double smoothedY = this.field_1782.method_15429(field_1787 * scale, timeDelta * scale);
                deltaX = smoothedX;
                deltaY = smoothedY;
            } else if (this.field_1779.field_1690.method_31044().method_31034() && this.field_1779.field_1724.method_31550()) {
                this.field_1793.method_15428();
                this.field_1782.method_15428();
                deltaX = field_1789 * cubed;
                deltaY = field_1787 * cubed;
            } else {
                this.field_1793.method_15428();
                this.field_1782.method_15428();
                deltaX = field_1789 * scale;
                deltaY = field_1787 * scale;
            }

            // Accumulated deltas are cleared once consumed so the next frame starts from zero.
            this.field_1789 = 0.0D;
            this.field_1787 = 0.0D;
            int invert = 1;
            // Only the vertical argument to method_5872 is negated by invert; method_4908 receives
            // deltaY unchanged.
            if (this.field_1779.field_1690.field_1865) {
                invert = -1;
            }

            this.field_1779.method_1577().method_4908(deltaX, deltaY);
            // field_1724 may be null here, so the turn is applied only when it is present.
            if (this.field_1779.field_1724 != null) {
                this.field_1779.field_1724.method_5872(deltaX, deltaY * (double)invert);
            }
        } else {
            // When method_1569() is false the pending deltas are discarded rather than kept for a
            // later frame.
            this.field_1789 = 0.0D;
            this.field_1787 = 0.0D;
        }
    }

    @Override
    public boolean isOnHud() {
        return isOnHud;
    }

    @Inject(method = "onCursorPos", at = @At("HEAD"))
    public void move(long window, double x, double y, CallbackInfo ci) {
        // This hook does not check isInClientGamemode; it consults the listener whenever
        // field_1755 is null and field_1743 is false.
        if (this.field_1779.field_1755 == null && !this.field_1779.field_1743) {
            isOnHud = IClientManager.getClientManager(field_1779).invokeMixinMethodWithReturn(ClassListeners.ReturnableListener.MOUSE_MOVE, x, y);
        }
    }

    @Inject(method = "onMouseButton", at = @At("HEAD"), cancellable = true)
    public void onPressHead(long window, int button, int action, int mods, CallbackInfo ci) {
        if (this.field_1779.field_1755 == null && !this.field_1779.field_1743) {
            if (GameModeUtils.isInClientGamemode()) {
                // Action 1 is the press action; any other value is passed as false.
                boolean pressed = action == 1;

                // ci is handed on so the MOUSE_CLICK listener can cancel the original
                // onMouseButton, along with the current field_1795 and field_1794 values.
                IClientManager.getClientManager(field_1779).invokeMixinMethod(ClassListeners.Listener.MOUSE_CLICK, button, field_1795, field_1794, pressed, ci);
            }
        }
    }
    @Inject(method = "onMouseButton", at = @At("RETURN"))
    public void onPress(long window, int button, int action, int mods, CallbackInfo ci) {
        if (!GameModeUtils.isInClientGamemode()) {
            return;
        }

        // Runs after every onMouseButton in the client game mode, calling method_1612 when
        // method_35707() is true and method_1610 otherwise.
        if (method_35707())
            method_1612();
        else
            method_1610();
    }
}
