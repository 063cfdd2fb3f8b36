package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's State: an owner (a block) with property values; "with" gives the state of other values. */
public class class_2688<O, S> {
    protected final O owner;
    protected final Map<class_2769<?>, Comparable<?>> properties;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> properties) {
        this.owner = owner;
        this.properties = properties;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {  // get
        if (!properties.containsKey(property)) throw new IllegalArgumentException("No property " + property + " on " + owner);
        return (T) properties.get(property);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {  // with
        // Minecraft throws for a property the state lacks or a disallowed value; this adds or sets
        // it unchecked.
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(properties);
        changed.put(property, value);
        return (S) ((class_2248) owner).stateWith(changed);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> S method_28493(class_2769<T> property) {  // cycle
        java.util.List<T> values = java.util.List.copyOf(property.method_11898());
        return method_11657(property, values.get((values.indexOf(method_11654(property)) + 1) % values.size()));
    }

    public boolean method_28498(class_2769<?> property) { return properties.containsKey(property); }  // contains

    public Map<class_2769<?>, Comparable<?>> method_11656() { return properties; }  // getEntries

    /**
     * Compares values; Minecraft's states rely on object identity.
     */
    @Override public boolean equals(Object o) { return o instanceof class_2688<?, ?> s && s.owner == owner && s.properties.equals(properties); }
    @Override public int hashCode() { return owner.hashCode() * 31 + properties.hashCode(); }
    @Override public String toString() { return owner + (properties.isEmpty() ? "" : properties.toString()); }
}
