package net.minecraft;

/** Stand-in for Minecraft's GameStateChangeS2CPacket (only the game-mode change is sent). */
public class class_2668 implements class_2596<class_2602> {
    public final float value;

    public class_2668(float value) {
        this.value = value;
    }

    @Override public void method_11054(class_2602 listener) { listener.method_11085(this); }
}
