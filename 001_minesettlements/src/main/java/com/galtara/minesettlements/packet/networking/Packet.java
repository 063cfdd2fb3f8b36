/*
 * Shared base: every packet writes its own fields into a buffer.
 */
package com.galtara.minesettlements.packet.networking;

import net.minecraft.class_2540;

public interface Packet {
    public void toBytes(class_2540 buf);
}
