package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

/**
 * Stand-in for Minecraft's ClientWorld. The stand-in client shares the integrated server's world: it
 * reads that world's blocks and entities instead of receiving them through packets.
 */
public class class_638 extends class_1937 {
    private final class_3218 server;

    public class_638(class_3218 server) {
        super(true);
        this.server = server;
    }

    @Override public class_2680 method_8320(class_2338 pos) { return server.method_8320(pos); }
    @Override public class_2586 method_8321(class_2338 pos) { return server.method_8321(pos); }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        return server.method_8652(pos, state, flags);
    }

    @Override public boolean method_8649(class_1297 entity) { return server.method_8649(entity); }
    @Override public class_1297 method_8469(int id) { return server.method_8469(id); }
    @Override public Iterable<class_1297> method_18112() { return server.method_18112(); }

    /** The block entities of the world, for the world renderer to draw. */
    public Iterable<class_2586> blockEntities() { return java.util.List.copyOf(server.blockEntities.values()); }

    @Override
    public <T extends class_1297> List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, Predicate<? super T> predicate) {
        return server.method_18023(filter, box, predicate);
    }

    @Override public net.minecraft.server.MinecraftServer method_8503() { return null; }
}
