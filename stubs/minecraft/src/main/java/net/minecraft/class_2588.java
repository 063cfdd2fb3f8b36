package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for Minecraft's TranslatableText: a language key, shown through the loaded translations. */
public class class_2588 extends class_5250 {
    /** Translations the stand-in game loaded from the mods' lang files (key to text). */
    public static final Map<String, String> TRANSLATIONS = new ConcurrentHashMap<>();
    private final String key;
    private final Object[] args;

    public class_2588(String key, Object... args) {
        super(key);
        this.key = key;
        this.args = args;
    }

    public String method_11022() { return key; }  // getKey

    @Override
    protected String content() {
        String text = TRANSLATIONS.getOrDefault(key, key);
        return args.length == 0 ? text : String.format(text, args);
    }
}
