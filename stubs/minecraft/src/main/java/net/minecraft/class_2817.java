package net.minecraft;

/** Stand-in for Minecraft's CustomPayloadC2SPacket: a mod channel's bytes to the server. */
public class class_2817 implements class_2596<class_2792> {
    public final class_2960 channel;
    public final class_2540 data;

    public class_2817(class_2960 channel, class_2540 data) {
        this.channel = channel;
        this.data = data;
    }

    @Override public void method_11054(class_2792 listener) { listener.method_12075(this); }
}
