/*
 * Routes hook calls to seven listener objects built in the constructor, all sharing the same
 * client manager and client. A caller names a Listener constant and passes that hook's arguments
 * as an untyped array. invoke casts each argument by position and calls the matching listener
 * method. The one hook whose value the caller needs, mouse movement, goes through invokeWithReturn
 * with a typed ReturnableListener key instead.
 */
package com.galtara.minesettlements.client.manager.listeners;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;

import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_4184;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4599;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class ClassListeners {

    private final IMinecraftClassListener minecraftClassListener;
    private final IClientPlayNetworkHandlerListener clientPlayNetworkHandlerListener;
    private final IGameRendererClassListener gameRendererClassListener;
    private final IKeyBoardListener keyBoardListener;
    private final IMouseClassListener mouseClassListener;
    private final IWorldRendererClassListener worldRendererClassListener;
    private final IClientGameModeClassListener clientGameModeClassListener;

    /**
     * Each listener is created once here, so whatever state it holds lasts as long as this
     * dispatcher.
     */
    public ClassListeners(IClientManager clientManager, class_310 client) {
        this.minecraftClassListener = new MinecraftClassListener(clientManager, client);
        this.clientPlayNetworkHandlerListener = new ClientPlayNetworkHandler(clientManager, client);
        this.gameRendererClassListener = new GameRendererClassListener(clientManager, client);
        this.keyBoardListener = new KeyBoardClassListener(clientManager, client);
        this.mouseClassListener = new MouseClassListener(clientManager, client);
        this.worldRendererClassListener = new WorldRendererClassListener(clientManager, client);
        this.clientGameModeClassListener = new ClientGameModeClassListener(clientManager, client);
    }

    /**
     * Argument order and types must match each case exactly. A wrong boxed type throws
     * ClassCastException, too few arguments throw ArrayIndexOutOfBoundsException, and a null
     * listener throws NullPointerException at the switch.
     */
    public void invoke(Listener listener, Object... args) {

        // Every Listener constant has a case here. A new constant needs its own case, or a call
        // with it does nothing.
        switch (listener) {
            case MINECRAFT_PICK_BLOCK -> minecraftClassListener.pickBlock((CallbackInfo) args[0]);
            case MINECRAFT_SET_SCREEN -> minecraftClassListener.changeScreen((CallbackInfo) args[0], (class_437) args[1]);
            case MINECRAFT_GLOW -> minecraftClassListener.glow((class_1297)args[0], (CallbackInfoReturnable<Boolean>)args[1]);
            case MINECRAFT_TICK -> minecraftClassListener.tick();
            // Primitive casts from Object unbox, so MOUSE_CLICK needs an Integer, two Doubles, a
            // Boolean and a CallbackInfo. Passing 3 instead of 3.0 for a coordinate fails, because
            // an Integer cannot be cast to Double.
            case MOUSE_CLICK -> mouseClassListener.click((int) args[0], (double) args[1], (double) args[2], (boolean) args[3], (CallbackInfo) args[4]);
            case KEYBOARD_ESC -> keyBoardListener.pressESC((CallbackInfo) args[0]);
            case WORLD_RENDERER_RENDER -> worldRendererClassListener.render((class_4587) args[0], (class_4599) args[1], (class_1937) args[2], (class_4184) args[3], (MinesettlementsLevelRenderer) args[4]);
            case GAME_RENDERER_RENDER -> gameRendererClassListener.render((CallbackInfo) args[0], (float) args[1], (boolean) args[2]);
            case NETWORK_DISCONNECT -> clientPlayNetworkHandlerListener.resetData();
            case CLIENT_GAMEMODE_ATTACK -> clientGameModeClassListener.attackEntity((class_1657) args[0],(class_1297) args[1], (class_1934) args[2], (CallbackInfo) args[3]);
            case CLIENT_GAMEMODE_SET_OLD -> clientGameModeClassListener.setOldGameMode((class_1934) args[0]);
            case CLIENT_GAMEMODE_INTERACT -> clientGameModeClassListener.useItemOn((class_746) args[0], (class_638) args[1], (class_3965) args[2], (class_1934) args[3], (CallbackInfoReturnable<class_1269>) args[4]);
            case CLIENT_GAMEMODE_START_BREAK -> clientGameModeClassListener.startDestroyingBlock((class_2338) args[0], (class_2350) args[1], (class_1934) args[2], (CallbackInfoReturnable<Boolean>) args[3]);
            case CLIENT_GAMEMODE_CHANGE_GAMEMODE-> clientGameModeClassListener.changeGameMode((class_1934) args[0], (class_1934) args[1]);
        }
    }

    /**
     * The cast to O is unchecked. The ReturnableListener's type argument is what ties the result
     * type to the key, here Boolean for MOUSE_MOVE.
     */
    public <O> O invokeWithReturn(ReturnableListener<O> listener, Object... args) {

        if(listener == ReturnableListener.MOUSE_MOVE) return (O) Boolean.valueOf(mouseClassListener.move((double) args[0], (double) args[1]));
        // Any other key returns null, so a caller that unboxes the result would throw.
        return null;
    }

    /**
     * Typed key for invokeWithReturn. It carries no data, only its identity, which is compared
     * with ==, and the result type T.
     */
    public static class ReturnableListener<T> {
        public static ReturnableListener<Boolean> MOUSE_MOVE = new ReturnableListener<>();
    }

    /**
     * Hooks that return nothing to the caller; any result travels back only through the callback
     * objects passed in args.
     */
    public enum Listener {
        MINECRAFT_PICK_BLOCK,
        MINECRAFT_SET_SCREEN,
        MINECRAFT_TICK,
        MINECRAFT_GLOW,
        GAME_RENDERER_RENDER,
        NETWORK_DISCONNECT,
        KEYBOARD_ESC,
        WORLD_RENDERER_RENDER,
        MOUSE_CLICK,
        CLIENT_GAMEMODE_SET_OLD,
        CLIENT_GAMEMODE_CHANGE_GAMEMODE,
        CLIENT_GAMEMODE_START_BREAK,
        CLIENT_GAMEMODE_INTERACT,
        CLIENT_GAMEMODE_ATTACK
    }

}
