package com.chocohead.mm.api;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Fabric-ASM's ClassTinkerers: requests extra enum constants before the enum loads,
 * and looks them up afterwards.
 *
 * <p>Built requests go into {@link #ENUM_ADDITIONS}; the class loader that loads the enum reads
 * that registry and actually adds the constants.
 */
public final class ClassTinkerers {
    /** Requested constants: enum class name (dotted binary name) to its additions, in request order. */
    public static final Map<String, List<EnumAddition>> ENUM_ADDITIONS = new ConcurrentHashMap<>();

    private ClassTinkerers() {
    }

    /**
     * Starts a request for new constants on the enum class.
     *
     * @param className  binary name of the enum ("a.b.C" or "a/b/C")
     * @param paramTypes types of the enum constructor's own parameters (after name and ordinal)
     */
    public static EnumAdder enumBuilder(String className, Class<?>... paramTypes) {
        Objects.requireNonNull(className, "className");
        return new EnumAdder(className.replace('/', '.'), paramTypes.clone());
    }

    /**
     * The constant of the enum with the given name, including added ones.
     *
     * @throws IllegalArgumentException if the enum has no such constant (for an added one: the
     *                                  enum was not loaded through the enum-adding class loader)
     */
    public static <E extends Enum<E>> E getEnum(Class<E> type, String name) {
        Objects.requireNonNull(name, "name");
        for (E constant : type.getEnumConstants()) {
            if (constant.name().equals(name)) {
                return constant;
            }
        }
        boolean requested = getAdditions(type.getName()).stream().anyMatch(addition -> addition.name().equals(name));
        throw new IllegalArgumentException("No enum constant " + type.getName() + "." + name
                + (requested ? " (requested through enumBuilder, but not added when the enum was loaded)" : ""));
    }

    /** The additions requested for the enum class, in request order (read-only, empty if none). */
    public static List<EnumAddition> getAdditions(String className) {
        List<EnumAddition> additions = ENUM_ADDITIONS.get(className.replace('/', '.'));
        return additions == null ? List.of() : Collections.unmodifiableList(additions);
    }

    static void record(String className, List<EnumAddition> additions) {
        ENUM_ADDITIONS.computeIfAbsent(className, key -> new CopyOnWriteArrayList<>()).addAll(additions);
    }

    /**
     * One requested constant: its name, the enum constructor's parameter types and the arguments
     * for them.
     */
    public record EnumAddition(String name, List<Class<?>> paramTypes, List<Object> args) {
    }
}
