/*
 * Server-to-client packet carrying a break position, a place position and a block state. The
 * client hands them to its camera civilian's update method.
 */
package com.galtara.minesettlements.packet;

import com.galtara.minesettlements.interfaces.MinesettlementsClient;
import com.galtara.minesettlements.packet.networking.ClientPacket;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2512;
import net.minecraft.class_2540;
import net.minecraft.class_2680;
import net.minecraft.class_310;

public class UpdateFakeCivilian implements ClientPacket {

    private final class_2338 placePos;
    private final class_2680 placeState;
    private final class_2338 breakPos;

    public UpdateFakeCivilian(class_2338 breakPos, class_2338 placePos, class_2680 state) {

        this.breakPos = breakPos;
        this.placePos = placePos;
        this.placeState = state;
    }

    /**
     * Java evaluates arguments left to right, so the first method_10811 read fills breakPos and
     * the second fills placePos, matching the write order.
     */
    public static UpdateFakeCivilian fromBytes(class_2540 buf) {
        return new UpdateFakeCivilian(
                buf.method_10811(),
                buf.method_10811(),
                class_2512.method_10681(buf.method_10798())
        );
    }

    @Override
    public void handle(class_310 minecraft) {
        ((MinesettlementsClient) minecraft).getCameraCivilian().update(breakPos, placePos, placeState);
    }

    @Override
    public void toBytes(class_2540 buf) {
        // Null fields are replaced on write by class_2338.field_10980 or the default state of
        // class_2246.field_10124. So the client never receives null, and a null position arrives
        // as field_10980.
        buf.method_10807(breakPos == null ? class_2338.field_10980 : breakPos);
        buf.method_10807(placePos == null ? class_2338.field_10980 : placePos);
        buf.method_10794(placeState == null ? class_2512.method_10686(class_2246.field_10124.method_9564()) : class_2512.method_10686(placeState));
    }
}
