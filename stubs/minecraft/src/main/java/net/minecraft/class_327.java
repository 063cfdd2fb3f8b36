package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's TextRenderer: every glyph is 6 pixels wide and 9 high. Drawing draws
 * nothing; the strings drawn are kept, frame by frame, so the host can show the player what changed.
 */
public class class_327 {
    /** The strings drawn since the host last took them. */
    public static final List<String> DRAWN = new ArrayList<>();
    public final int field_2000 = 9;  // fontHeight

    private static int drawn(String text) {
        synchronized (DRAWN) {
            if (!text.isBlank()) DRAWN.add(text);
        }
        return text.length() * 6;
    }

    private static String plain(class_5481 text) {
        return text instanceof class_2561 t ? t.getString() : String.valueOf(text);
    }

    public class_5348 method_1714(class_5348 text, int width) {  // trimToWidth
        String s = text.getString();
        return new class_2585(s.substring(0, Math.min(s.length(), Math.max(0, width / 6))));
    }

    public int method_1727(String text) { return text.length() * 6; }  // getWidth
    public int method_27525(class_5348 text) { return method_1727(text.getString()); }  // getWidth
    public int method_30880(class_5481 text) { return method_1727(plain(text)); }  // getWidth

    /** Splits the text into lines no wider than the width, at line breaks and spaces. */
    public List<class_5481> method_1728(class_5348 text, int width) {  // wrapLines
        List<class_5481> lines = new ArrayList<>();
        for (String paragraph : text.getString().split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                if (line.length() > 0 && (line.length() + 1 + word.length()) * 6 > width) {
                    lines.add(new class_2585(line.toString()));
                    line.setLength(0);
                }
                if (line.length() > 0) line.append(' ');
                line.append(word);
            }
            lines.add(new class_2585(line.toString()));
        }
        return lines;
    }

    public int method_1729(class_4587 matrices, String text, float x, float y, int color) { return drawn(text); }  // draw
    public int method_30883(class_4587 matrices, class_2561 text, float x, float y, int color) { return drawn(text.getString()); }  // draw
    public int method_27528(class_4587 matrices, class_5481 text, float x, float y, int color) { return drawn(plain(text)); }  // draw
    public int method_1720(class_4587 matrices, String text, float x, float y, int color) { return drawn(text); }  // drawWithShadow
    public int method_30881(class_4587 matrices, class_2561 text, float x, float y, int color) { return drawn(text.getString()); }  // drawWithShadow

    public int method_27521(String text, float x, float y, int color, boolean shadow, class_1159 matrix, class_4597 consumers, boolean seeThrough, int background, int light) {  // draw
        return drawn(text);
    }

    public int method_30882(class_2561 text, float x, float y, int color, boolean shadow, class_1159 matrix, class_4597 consumers, boolean seeThrough, int background, int light) {  // draw
        return drawn(text.getString());
    }
}
