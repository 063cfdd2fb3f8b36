package net.minecraft;

/** Stand-in for Minecraft's ServerPlayerInteractionManager: the player's game mode on the server. */
public class class_3225 {
    protected class_3218 field_14007;  // world
    protected final class_3222 field_14008;  // player
    private class_1934 field_14005 = class_1934.field_9215;  // gameMode
    private class_1934 field_25715;  // previousGameMode

    public class_3225(class_3222 player) {
        this.field_14008 = player;
        this.field_14007 = player.method_14220();
    }

    /** Changes the mode and tells the player's client; false when the mode is already set. */
    public boolean method_30118(class_1934 gameMode) {  // changeGameMode
        if (gameMode == field_14005) return false;
        method_14261(gameMode, field_14005);
        if (field_14008.field_13987 != null) field_14008.field_13987.method_14364(new class_2668(gameMode.method_8379()));
        return true;
    }

    protected void method_14261(class_1934 gameMode, class_1934 previousGameMode) {  // setGameMode
        field_25715 = previousGameMode;
        field_14005 = gameMode;
        gameMode.method_8382(field_14008.method_31549());
        field_14008.method_7355();
    }

    public class_1934 method_14257() { return field_14005; }  // getGameMode
    public class_1934 method_30119() { return field_25715; }  // getPreviousGameMode
}
