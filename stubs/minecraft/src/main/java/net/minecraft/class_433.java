package net.minecraft;

/** Stand-in for Minecraft's GameMenuScreen: the pause menu, with a button back to the game. */
public class class_433 extends class_437 {
    public class_433(boolean showMenu) {
        super(class_2561.method_43470("Game Menu"));
    }

    @Override
    protected void method_25426() {  // init
        method_37063(new class_4185(field_22789 / 2 - 102, field_22790 / 4 + 24, 204, 20, class_2561.method_43470("Back to Game"), button -> method_25419()));
    }
}
