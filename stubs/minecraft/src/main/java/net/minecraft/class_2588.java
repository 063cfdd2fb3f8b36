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

    /** Loads the English translations of every namespace that has registered something (the game's language manager). */
    public static void loadLanguage() {
        java.util.Set<String> namespaces = new java.util.TreeSet<>();
        namespaces.add("minecraft");
        for (class_2378<?> registry : java.util.List.of(class_2378.field_11146, class_2378.field_11142, class_2378.field_11145)) {
            registry.method_10220().forEach(entry -> namespaces.add(((class_2378) registry).method_10221(entry).method_12836()));
        }
        for (String namespace : namespaces) {
            try (java.io.InputStream in = class_2588.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
                if (in == null) continue;
                com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject()
                        .entrySet().forEach(e -> TRANSLATIONS.put(e.getKey(), e.getValue().getAsString()));
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
    }

    public String method_11022() { return key; }  // getKey

    @Override
    protected String content() {
        String text = TRANSLATIONS.getOrDefault(key, key);
        return args.length == 0 ? text : String.format(text, args);
    }
}
