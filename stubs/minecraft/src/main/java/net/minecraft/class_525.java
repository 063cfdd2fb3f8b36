package net.minecraft;

/** Stand-in for net/minecraft/client/gui/screen/world/CreateWorldScreen. */
public class class_525 extends class_437 {
    public class_525(class_437 parent) { super(class_2561.method_43470("Create World")); }
    public class_5676 field_24286;  // difficultyButton
    public class_1267 field_27998;  // currentDifficulty
    public class_5676 field_3182;  // enableCheatsButton
    public boolean field_3192;  // cheatsEnabled
    /** Stand-in for Mode. */
    public static enum class_4539 {
        field_20627;
        public String field_20628;  // translationSuffix
        public class_1934 field_20629;  // defaultGameMode
        public class_2561 field_27999;  // text
    }
}
