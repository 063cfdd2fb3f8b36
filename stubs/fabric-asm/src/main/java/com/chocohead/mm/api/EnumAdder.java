package com.chocohead.mm.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Stand-in for Fabric-ASM's EnumAdder: collects new constants for one enum and records them in
 * {@link ClassTinkerers#ENUM_ADDITIONS} on {@link #build()}.
 */
public final class EnumAdder {
    private final String className;
    private final List<Class<?>> paramTypes;
    private final List<ClassTinkerers.EnumAddition> additions = new ArrayList<>();
    private final Set<String> names = new HashSet<>();
    private boolean built;

    EnumAdder(String className, Class<?>[] paramTypes) {
        this.className = className;
        this.paramTypes = List.of(paramTypes);
    }

    /**
     * Adds a constant with the given constructor arguments.
     *
     * @throws IllegalArgumentException if the name repeats or the arguments do not fit the
     *                                  parameter types given to enumBuilder
     */
    public EnumAdder addEnum(String name, Object... args) {
        Objects.requireNonNull(name, "name");
        if (built) {
            throw new IllegalStateException("Enum additions for " + className + " were already built");
        }
        if (!names.add(name)) {
            throw new IllegalArgumentException("Constant " + name + " added twice to " + className);
        }
        if (args.length != paramTypes.size()) {
            throw new IllegalArgumentException("Constant " + name + " of " + className + " takes "
                    + paramTypes.size() + " arguments, got " + args.length);
        }
        for (int i = 0; i < args.length; i++) {
            if (!fits(paramTypes.get(i), args[i])) {
                throw new IllegalArgumentException("Argument " + i + " of constant " + name + " (" + args[i]
                        + ") is not a " + paramTypes.get(i).getName());
            }
        }
        additions.add(new ClassTinkerers.EnumAddition(name, paramTypes, Collections.unmodifiableList(Arrays.asList(args.clone()))));
        return this;
    }

    /** Records the added constants for the class loader that loads the enum. */
    public void build() {
        if (built) {
            throw new IllegalStateException("Enum additions for " + className + " were already built");
        }
        built = true;
        ClassTinkerers.record(className, additions);
    }

    private static boolean fits(Class<?> type, Object value) {
        if (!type.isPrimitive()) {
            return value == null || type.isInstance(value);
        }
        if (value == null) {
            return false;
        }
        return switch (type.getName()) {
            case "int" -> value instanceof Integer;
            case "long" -> value instanceof Long;
            case "boolean" -> value instanceof Boolean;
            case "byte" -> value instanceof Byte;
            case "short" -> value instanceof Short;
            case "char" -> value instanceof Character;
            case "float" -> value instanceof Float;
            case "double" -> value instanceof Double;
            default -> false;
        };
    }
}
