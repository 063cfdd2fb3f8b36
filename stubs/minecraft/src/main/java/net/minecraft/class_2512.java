package net.minecraft;

import java.util.Map;

/** Stand-in for Minecraft's NbtHelper: block positions and block states as compounds. */
public class class_2512 {
    public static class_2487 method_10692(class_2338 pos) {  // fromBlockPos
        class_2487 tag = new class_2487();
        tag.method_10569("X", pos.method_10263());
        tag.method_10569("Y", pos.method_10264());
        tag.method_10569("Z", pos.method_10260());
        return tag;
    }

    public static class_2338 method_10691(class_2487 tag) {  // toBlockPos
        return new class_2338(tag.method_10550("X"), tag.method_10550("Y"), tag.method_10550("Z"));
    }

    public static class_2487 method_10686(class_2680 state) {  // fromBlockState
        class_2487 tag = new class_2487();
        tag.method_10582("Name", String.valueOf(class_2378.field_11146.method_10221(state.method_26204())));
        if (!state.method_11656().isEmpty()) {
            class_2487 properties = new class_2487();
            for (Map.Entry<class_2769<?>, Comparable<?>> e : state.method_11656().entrySet()) {
                properties.method_10582(e.getKey().method_11899(), e.getValue().toString());
            }
            tag.method_10566("Properties", properties);
        }
        return tag;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static class_2680 method_10681(class_2487 tag) {  // toBlockState
        // Minecraft first checks for a Name string and gives air without one; this stub has no
        // such check and looks up whatever getString returns.
        class_2248 block = class_2378.field_11146.method_10223(new class_2960(tag.method_10558("Name")));
        class_2680 state = block.method_9564();
        class_2487 properties = tag.method_10562("Properties");
        for (class_2769<?> property : state.method_11656().keySet()) {
            if (!properties.method_10545(property.method_11899())) continue;
            String value = properties.method_10558(property.method_11899());
            for (Comparable<?> v : property.method_11898()) {
                if (v.toString().equals(value)) state = state.method_11657((class_2769) property, (Comparable) v);
            }
        }
        return state;
    }
}
