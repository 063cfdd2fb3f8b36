package net.minecraft;

/** Stand-in for Minecraft's Difficulty. */
public enum class_1267 {
    field_5801("peaceful"), field_5805("easy"), field_5802("normal"), field_5807("hard");  // PEACEFUL, EASY, NORMAL, HARD

    private final String name;

    class_1267(String name) { this.name = name; }

    public String method_5460() { return name; }  // getName
    public class_2561 method_5463() { return new class_2588("options.difficulty." + name); }  // getTranslatableName
}
