package net.minecraft;

/** Stand-in for Minecraft's BlockEntityRendererFactory. */
@FunctionalInterface
public interface class_5614<T extends class_2586> {
    class_827<T> create(class_5614.class_5615 context);

    /** Stand-in for BlockEntityRendererFactory.Context. */
    public static class class_5615 {
        private final class_824 dispatcher;

        public class_5615(class_824 dispatcher) { this.dispatcher = dispatcher; }

        public class_824 method_32139() { return dispatcher; }  // getRenderDispatcher
    }
}
