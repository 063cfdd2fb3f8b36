package net.minecraft;

import java.util.List;

/**
 * Stand-in for Minecraft's CreateWorldScreen: the game-mode, difficulty and cheats buttons of a new
 * world; choosing a game mode sets the defaults that go with it.
 */
public class class_525 extends class_437 {
    private class_5676<class_525.class_4539> field_3186;  // gameModeSwitchButton
    private class_5676<class_1267> field_24286;  // difficultyButton
    private class_1267 field_27998 = class_1267.field_5802;  // currentDifficulty
    private class_5676<Boolean> field_3182;  // enableCheatsButton
    private boolean field_3192;  // cheatsEnabled
    private class_525.class_4539 field_3201 = class_4539.field_20624;  // currentMode

    /**
     * The parent is ignored here; Minecraft keeps it to return to when the screen closes.
     */
    public class_525(class_437 parent) {
        // A literal title here, where Minecraft uses a translated one.
        super(class_2561.method_43470("Create New World"));
    }

    @Override
    protected void method_25426() {  // init
        List<class_4539> modes = List.of(class_4539.field_20624, class_4539.field_20625, class_4539.field_20626);
        field_3186 = method_37063(new class_5676<>(field_22789 / 2 - 155, 100, 150, 20, class_2561.method_43470("Game Mode"), class_2561.method_43470("Game Mode"),
                modes.indexOf(field_3201), field_3201, class_5676.class_5680.method_32627(modes), mode -> mode.field_27999, button -> null,
                (button, mode) -> method_22365(mode), null, false));
        field_3186.method_32605(field_3201);
        List<class_1267> difficulties = List.of(class_1267.values());
        field_24286 = method_37063(new class_5676<>(field_22789 / 2 + 5, 100, 150, 20, class_2561.method_43470("Difficulty"), class_2561.method_43470("Difficulty"),
                difficulties.indexOf(field_27998), field_27998, class_5676.class_5680.method_32627(difficulties), class_1267::method_5463, button -> null,
                (button, d) -> field_27998 = d, null, false));
        field_24286.method_32605(field_27998);
        List<Boolean> onOff = List.of(true, false);
        field_3182 = method_37063(new class_5676<>(field_22789 / 2 - 155, 151, 150, 20, class_2561.method_43470("Allow Cheats"), class_2561.method_43470("Allow Cheats"),
                onOff.indexOf(field_3192), field_3192, class_5676.class_5680.method_32627(onOff), b -> class_2561.method_43470(b ? "ON" : "OFF"), button -> null,
                (button, b) -> field_3192 = b, null, false));
        field_3182.method_32605(field_3192);
    }

    /** The defaults that go with a game mode: hardcore is hard without cheats, creative allows cheats. */
    private void method_22365(class_525.class_4539 mode) {  // tweakDefaultsTo
        field_3201 = mode;
        if (mode == class_4539.field_20625) {
            field_27998 = class_1267.field_5807;
            field_24286.method_32605(field_27998);
            field_3192 = false;
        } else if (mode == class_4539.field_20626) {
            field_3192 = true;
        }
        field_3182.method_32605(field_3192);
    }

    /** Stand-in for CreateWorldScreen.Mode. */
    public static enum class_4539 {
        field_20624("survival", class_1934.field_9215), field_20625("hardcore", class_1934.field_9215), field_20626("creative", class_1934.field_9220),
        field_20627("spectator", class_1934.field_9219);  // SURVIVAL, HARDCORE, CREATIVE, DEBUG

        public String field_20628;  // translationSuffix
        public class_1934 field_20629;  // defaultGameMode
        public class_2561 field_27999;  // text

        class_4539(String translationSuffix, class_1934 defaultGameMode) {
            this.field_20628 = translationSuffix;
            this.field_20629 = defaultGameMode;
            this.field_27999 = new class_2588("selectWorld.gameMode." + translationSuffix);
        }
    }
}
