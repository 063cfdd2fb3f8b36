package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's BooleanProperty. */
public class class_2746 extends class_2769<Boolean> {
    protected class_2746(String name) { super(name, List.of(true, false)); }

    public static class_2746 method_11825(String name) { return new class_2746(name); }  // of
}
