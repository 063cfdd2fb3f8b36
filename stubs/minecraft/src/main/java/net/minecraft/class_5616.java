package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's BlockEntityRendererFactories: the renderer factory of each block entity type, turned into renderers on (re)load. */
public class class_5616 {
    private static final Map<class_2591<?>, class_5614<?>> FACTORIES = new LinkedHashMap<>();

    public static synchronized <T extends class_2586> void method_32144(class_2591<? extends T> type, class_5614<T> factory) {  // register
        FACTORIES.put(type, factory);
    }

    public static synchronized Map<class_2591<?>, class_827<?>> method_32146(class_5614.class_5615 context) {  // reload
        Map<class_2591<?>, class_827<?>> renderers = new LinkedHashMap<>();
        FACTORIES.forEach((type, factory) -> renderers.put(type, factory.create(context)));
        return renderers;
    }
}
