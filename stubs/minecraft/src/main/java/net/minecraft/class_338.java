package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's ChatHud: the messages shown to the player. */
public class class_338 {
    /** Messages added since the host last took them. */
    public static final List<String> NEW_MESSAGES = new ArrayList<>();

    public void method_1812(class_2561 message) {  // addMessage
        synchronized (NEW_MESSAGES) {
            NEW_MESSAGES.add(message.getString());
        }
    }
}
