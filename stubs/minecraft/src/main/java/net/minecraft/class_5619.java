package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's EntityRenderers: the renderer factory of each entity type, turned into renderers on (re)load. */
public class class_5619 {
    private static final Map<class_1299<?>, class_5617<?>> RENDERER_FACTORIES = new LinkedHashMap<>();

    public static synchronized <T extends class_1297> void method_32173(class_1299<? extends T> type, class_5617<T> factory) {  // register
        RENDERER_FACTORIES.put(type, factory);
    }

    /** One renderer per registered entity type, made with the context. */
    public static synchronized Map<class_1299<?>, class_897<?>> method_32176(class_5617.class_5618 context) {  // reloadEntityRenderers
        Map<class_1299<?>, class_897<?>> renderers = new LinkedHashMap<>();
        RENDERER_FACTORIES.forEach((type, factory) -> renderers.put(type, factory.create(context)));
        return renderers;
    }
}
