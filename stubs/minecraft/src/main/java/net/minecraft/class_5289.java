package net.minecraft;

/** Stand-in for net/minecraft/client/gui/screen/GameModeSelectionScreen. */
public class class_5289 extends class_437 {
    public class_5289() { super(class_2561.method_43470("Game Mode Switcher")); }
}
