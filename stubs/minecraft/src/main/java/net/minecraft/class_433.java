package net.minecraft;

/** Stand-in for Minecraft's GameMenuScreen: the pause menu, with buttons back to the game and to leave the world. */
public class class_433 extends class_437 {
    public class_433(boolean showMenu) {
        super(class_2561.method_43470("Game Menu"));
    }

    @Override
    protected void method_25426() {  // init
        method_37063(new class_4185(field_22789 / 2 - 102, field_22790 / 4 + 24, 204, 20, class_2561.method_43470("Back to Game"), button -> method_25419()));
        method_37063(new class_4185(field_22789 / 2 - 102, field_22790 / 4 + 120, 204, 20, class_2561.method_43470("Save and Quit to Title"), button -> field_22787.method_18099()));
    }
}
