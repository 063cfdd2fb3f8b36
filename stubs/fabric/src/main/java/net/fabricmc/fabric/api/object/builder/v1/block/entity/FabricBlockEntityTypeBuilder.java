package net.fabricmc.fabric.api.object.builder.v1.block.entity;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

/**
 * Stand-in for Fabric API's FabricBlockEntityTypeBuilder: builds a block entity type
 * (class_2591) from a block entity factory and the blocks that carry it.
 *
 * <p>The minecraft stand-in class_2591 cannot hold a factory or blocks yet, so every built type is
 * recorded here; the host creates block entities with {@link #getDefinition}{@code (type).factory()}.
 */
public final class FabricBlockEntityTypeBuilder<T extends class_2586> {
    private static final Map<class_2591<?>, Definition<?>> DEFINITIONS = Collections.synchronizedMap(new HashMap<>());

    private final Factory<? extends T> factory;
    private final Set<class_2248> blocks;

    private FabricBlockEntityTypeBuilder(Factory<? extends T> factory, Set<class_2248> blocks) {
        this.factory = factory;
        this.blocks = blocks;
    }

    /** Starts a builder for block entities made by the factory and placed on the given blocks. */
    public static <T extends class_2586> FabricBlockEntityTypeBuilder<T> create(Factory<? extends T> factory, class_2248... blocks) {
        Objects.requireNonNull(factory, "factory");
        Set<class_2248> blockSet = new LinkedHashSet<>();
        for (class_2248 block : blocks) {
            blockSet.add(Objects.requireNonNull(block, "block"));
        }
        return new FabricBlockEntityTypeBuilder<>(factory, blockSet);
    }

    /** Builds the type; it still has to be registered in the block entity type registry. */
    public class_2591<T> build() {
        class_2591<T> type = new class_2591<>();
        DEFINITIONS.put(type, new Definition<T>(factory, Collections.unmodifiableSet(blocks)));
        return type;
    }

    /** Host hook: the factory and blocks a type was built with, or null if it was not built here. */
    @SuppressWarnings("unchecked")
    public static <T extends class_2586> Definition<T> getDefinition(class_2591<T> type) {
        return (Definition<T>) DEFINITIONS.get(type);
    }

    /** What a built type was made from. */
    public record Definition<T extends class_2586>(Factory<? extends T> factory, Set<class_2248> blocks) {
    }

    /** Creates a block entity at a position for a block state. */
    @FunctionalInterface
    public interface Factory<T extends class_2586> {
        T create(class_2338 blockPos, class_2680 blockState);
    }
}
