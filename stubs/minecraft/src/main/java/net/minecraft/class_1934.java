package net.minecraft;

/** Stand-in for Minecraft's GameMode: its id, name and the abilities and rules each mode gives. */
public enum class_1934 {
    field_9215(0, "survival"), field_9220(1, "creative"), field_9216(2, "adventure"), field_9219(3, "spectator");

    private final int field_9217;  // id
    private final String field_9221;  // name

    class_1934(int id, String name) {
        this.field_9217 = id;
        this.field_9221 = name;
    }

    public int method_8379() { return field_9217; }  // getId
    public String method_8381() { return field_9221; }  // getName
    public class_2561 method_8383() { return new class_2588("gameMode." + field_9221); }  // getTranslatableName

    public static class_1934 method_8385(String name) {  // byName
        for (class_1934 mode : values()) if (mode.field_9221.equals(name)) return mode;
        return field_9215;
    }

    public static class_1934 method_8384(int id) {  // byId
        for (class_1934 mode : values()) if (mode.field_9217 == id) return mode;
        return field_9215;
    }

    /**
     * For spectator this leaves field_7480 false and field_7479 untouched, while the game's
     * spectator mode turns invulnerability and flying on.
     */
    public void method_8382(class_1656 abilities) {  // setAbilities
        abilities.field_7478 = this == field_9220 || this == field_9219;
        abilities.field_7477 = this == field_9220;
        abilities.field_7480 = this == field_9220;
        if (this != field_9220 && this != field_9219) abilities.field_7479 = false;
        abilities.field_7476 = this == field_9215 || this == field_9220;
    }

    public boolean method_8386() { return this == field_9220; }  // isCreative
    public boolean method_8388() { return this == field_9215 || this == field_9216; }  // isSurvivalLike
    public boolean method_8387() { return this == field_9216 || this == field_9219; }  // isBlockBreakingRestricted
}
