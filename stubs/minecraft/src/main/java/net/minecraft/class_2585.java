package net.minecraft;

/** Stand-in for Minecraft's LiteralText (the 1.18 name the mod still uses as a Text): a fixed string. */
public class class_2585 extends class_5250 {
    public class_2585(String text) {
        super(text);
    }
}
