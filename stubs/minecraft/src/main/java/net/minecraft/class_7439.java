package net.minecraft;

/** Stand-in for Minecraft's GameMessageS2CPacket. */
public class class_7439 implements class_2596<class_2602> {
    /**
     * No overlay flag, unlike the game's packet.
     */
    public final class_2561 content;

    public class_7439(class_2561 content) {
        this.content = content;
    }

    @Override public void method_11054(class_2602 listener) { listener.method_43596(this); }
}
