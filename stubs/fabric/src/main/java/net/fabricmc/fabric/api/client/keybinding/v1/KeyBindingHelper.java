package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_304;

/**
 * Stand-in for Fabric API's KeyBindingHelper: collects mod key bindings so the host can add them
 * to the game's options and update them from input ({@link #getKeyBindings}).
 */
public final class KeyBindingHelper {
    private static final CopyOnWriteArrayList<class_304> KEY_BINDINGS = new CopyOnWriteArrayList<>();

    private KeyBindingHelper() {
    }

    /**
     * Registers the key binding and returns it.
     *
     * @throws IllegalArgumentException if the same binding is registered twice
     */
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        Objects.requireNonNull(keyBinding, "keyBinding");
        if (!KEY_BINDINGS.addIfAbsent(keyBinding)) {
            throw new IllegalArgumentException("Key binding already registered: " + keyBinding);
        }
        return keyBinding;
    }

    /** Host hook: all registered key bindings, in registration order (read-only). */
    public static List<class_304> getKeyBindings() {
        return Collections.unmodifiableList(KEY_BINDINGS);
    }
}
