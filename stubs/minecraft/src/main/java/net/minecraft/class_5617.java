package net.minecraft;

/** Stand-in for net/minecraft/client/render/entity/EntityRendererFactory. */
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5617.class_5618 context);

    /** Stand-in for Context: what a renderer is made with. */
    public static class class_5618 {
        private final class_898 dispatcher;

        public class_5618(class_898 dispatcher) { this.dispatcher = dispatcher; }

        public class_898 method_32166() { return dispatcher; }  // getRenderDispatcher
        public class_630 method_32167(class_5601 layer) { return new class_630(); }  // getPart
        public class_327 method_32171() { return class_310.method_1551().field_1772; }  // getTextRenderer
    }
}
