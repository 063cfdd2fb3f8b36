/*
 * Hooks client keyboard input for the mod. An Escape press goes to the client manager's
 * KEYBOARD_ESC listener with the cancellable callback, so that listener can stop the vanilla key
 * handling. The left Shift state is recorded and exposed through
 * MinesettlementsKeyboard.isShifting. The screen that processF3 opens is also rerouted.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.client.manager.listeners.ClassListeners;
import com.galtara.minesettlements.interfaces.GameModeSelectionScreen;
import com.galtara.minesettlements.interfaces.MinesettlementsClient;
import com.galtara.minesettlements.interfaces.MinesettlementsKeyboard;

import net.minecraft.class_309;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_5289;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_309.class)
public class KeyboardMixin implements MinesettlementsKeyboard {
    @Shadow @Final private class_310 field_1678;
    /**
     * Starts false and changes only in press, so it stays false until left Shift is first seen.
     */
    private boolean shifting;

    @Inject(method = "onKey", at = @At("HEAD"), cancellable = true)
    public void press(long window, int key, int scancode, int action, int modifiers, CallbackInfo ci) {
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            ((MinesettlementsClient)field_1678).getClientManager()
                    .invokeMixinMethod(ClassListeners.Listener.KEYBOARD_ESC, ci);
        } else if (key == GLFW.GLFW_KEY_LEFT_SHIFT) {
            // Any action other than a release, including a key repeat, counts as held, so shifting
            // turns false only when left Shift is released. Right Shift is never tracked.
            shifting = action != GLFW.GLFW_RELEASE;
        }
    }

    @Override
    public boolean isShifting() {
        return shifting;
    }

    // Replaces the vanilla game mode switcher with the mod's own; other screens opened here are dropped
    @Redirect(method = "processF3", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/MinecraftClient;setScreen(Lnet/minecraft/client/gui/screen/Screen;)V"))
    public void setScreen(class_310 minecraft, class_437 screen) {
        // The check is by type, so any instance of class_5289 that processF3 builds is swapped for
        // the mod's GameModeSelectionScreen.
        if (screen instanceof class_5289) {
            minecraft.method_1507(new GameModeSelectionScreen());
        }
    }
}
