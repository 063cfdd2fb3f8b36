package net.minecraft;

/** Stand-in for Minecraft's GameJoinS2CPacket. */
public class class_2678 implements class_2596<class_2602> {
    /**
     * Holds only game modes; Minecraft's packet carries more.
     */
    public final class_1934 gameMode;
    public final class_1934 previousGameMode;

    public class_2678(class_1934 gameMode, class_1934 previousGameMode) {
        this.gameMode = gameMode;
        this.previousGameMode = previousGameMode;
    }

    @Override public void method_11054(class_2602 listener) { listener.method_11120(this); }
}
