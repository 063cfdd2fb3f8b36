package net.minecraft;

/** Stand-in for net/minecraft/network/packet/s2c/play/PlayerListS2CPacket. */
public class class_2703 implements class_2596<class_2602> {
    @Override public void method_11054(class_2602 listener) { listener.method_11113(this); }
    public final class_2703.class_5893 action;
    /**
     * Keeps players; Minecraft's packet stores entries made from them.
     */
    public final java.util.List<class_3222> players;
    public class_2703(class_2703.class_5893 action, class_3222... players) { this.action = action; this.players = java.util.List.of(players); }
    /** Stand-in for Action. */
    public static enum class_5893 {
        field_29137;
    }
}
