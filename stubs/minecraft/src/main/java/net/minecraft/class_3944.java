package net.minecraft;

/** Stand-in for net/minecraft/network/packet/s2c/play/OpenScreenS2CPacket. */
public class class_3944 implements class_2596<class_2602> {
    public class_3944(int syncId, class_3917<?> type, class_2561 name) { }
    // The stand-in client registers no handled screens, so there is nothing to open.
    @Override public void method_11054(class_2602 listener) { }  // apply
}
