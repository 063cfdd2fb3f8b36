package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's MutableText: a text with formatting and appended parts. */
public class class_5250 implements class_2561, class_5481 {
    private final String content;
    private final List<class_2561> siblings = new ArrayList<>();
    private final List<class_124> formatting = new ArrayList<>();

    public class_5250(String content) {
        this.content = content;
    }

    protected String content() { return content; }

    public class_5250 method_27692(class_124 f) { formatting.add(f); return this; }  // formatted
    public class_5250 method_27695(class_124... fs) { formatting.addAll(List.of(fs)); return this; }  // formatted
    public class_5250 method_10852(class_2561 t) { siblings.add(t); return this; }  // append
    public class_5250 method_27693(String s) { return method_10852(new class_5250(s)); }  // append

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(content());
        for (class_2561 t : siblings) sb.append(t.getString());
        return sb.toString();
    }

    /**
     * Gives the plain string here; Minecraft's toString gives a debug form with siblings and
     * style.
     */
    @Override public String toString() { return getString(); }
}
