package net.minecraft;

/** Stand-in for net/minecraft/block/Block. */
public class class_2248 extends class_4970 implements class_1935 {
    private final java.util.Map<java.util.Map<class_2769<?>, Comparable<?>>, class_2680> states = new java.util.concurrent.ConcurrentHashMap<>();
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        this.defaultState = stateWith(new java.util.LinkedHashMap<>());
    }

    /** The one state of this block with the given property values. */
    class_2680 stateWith(java.util.Map<class_2769<?>, Comparable<?>> properties) {
        // States are made lazily, one per property map, unlike the game, which builds every
        // combination when the block is created.
        return states.computeIfAbsent(properties, p -> new class_2680(this, p));
    }

    /** Gives the default state the property's first value (what appendProperties does in the game). */
    protected <T extends Comparable<T>> void addProperty(class_2769<T> property) {
        java.util.Map<class_2769<?>, Comparable<?>> p = new java.util.LinkedHashMap<>(defaultState.method_11656());
        p.put(property, property.method_11898().iterator().next());
        defaultState = stateWith(p);
    }

    protected final void method_9590(class_2680 state) { defaultState = state; }  // setDefaultState
    public static class_2248 method_9503(class_1792 item) { return item instanceof class_1747 b ? b.method_7711() : class_2246.field_10124; }  // getBlockFromItem
    public class_5250 method_9518() { return new class_2588("block." + String.valueOf(class_2378.field_11146.method_10221(this)).replace(':', '.')); }  // getName
    /**
     * Gives the bare registry id, where the game writes Block{id}.
     */
    @Override public String toString() { return String.valueOf(class_2378.field_11146.method_10221(this)); }
    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) { return class_259.method_1081(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16); }  // createCuboidShape
    public class_2680 method_9564() { return defaultState; }  // getDefaultState
    public void method_9567(class_1937 arg0, class_2338 arg1, class_2680 arg2, class_1309 arg3, class_1799 arg4) {  }  // onPlaced
}
