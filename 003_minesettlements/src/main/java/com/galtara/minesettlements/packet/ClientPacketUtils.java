/*
 * Shows a screen either on the spot or, when method_18854 is false, by deferring the switch
 * through method_40000. The two Function overloads build the screen first, from a given text or
 * from a fixed literal, and then take that same path, so the screen object is always built on the
 * caller's thread.
 */
package com.galtara.minesettlements.packet;

import com.galtara.minesettlements.Minesettlements;

import java.util.function.Function;

import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_310;
import net.minecraft.class_437;

public class ClientPacketUtils {
    public static void setScreen(class_310 minecraft, class_437 screen) {
        if (!minecraft.method_18854()) {
            minecraft.method_40000(() -> {
                // Checked inside the deferred task, at the moment it runs. If the check fails, the
                // screen is dropped and only a debug line is logged. Any exception from
                // method_1507 is caught and logged at debug level, not rethrown.
                if (minecraft.field_1724.field_3944.method_2872().method_10758()) {
                    try {
                        minecraft.method_1507(screen);
                    } catch (Exception e) {
                        Minesettlements.LOGGER.debug("Failed to handle setScreen in a packet", e);
                    }
                } else {
                    Minesettlements.LOGGER.debug("Ignoring packet due to disconnection: {}");
                }
            });
        } else {
            minecraft.method_1507(screen);
        }
    }
    public static void setPatreonScreen(class_310 client, Function<class_2561, class_437> message, class_2561 component) {
        setScreen(client, message.apply(component));
    }
    public static void setScreen(class_310 client, Function<class_2561, class_437> message) {
        setScreen(client, message.apply(new class_2585("helo")));
    }
}
