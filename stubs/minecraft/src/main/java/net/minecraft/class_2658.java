package net.minecraft;

/** Stand-in for Minecraft's CustomPayloadS2CPacket: a mod channel's bytes to the client. */
public class class_2658 implements class_2596<class_2602> {
    public final class_2960 channel;
    public final class_2540 data;

    public class_2658(class_2960 channel, class_2540 data) {
        this.channel = channel;
        this.data = data;
    }

    @Override public void method_11054(class_2602 listener) { listener.method_11152(this); }
}
