package dev.onyxstudios.cca.api.v3.component;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Cardinal Components' ComponentRegistry: hands out one key per component id. */
public final class ComponentRegistry {
    private static final Map<String, ComponentKey<?>> KEYS = new HashMap<>();

    private ComponentRegistry() {
    }

    /** Returns the key for this id, creating it on first use; the same id must keep the same class. */
    @SuppressWarnings("unchecked")
    public static synchronized <C extends Component> ComponentKey<C> getOrCreate(String id, Class<C> componentClass) {
        ComponentKey<?> key = KEYS.get(id);
        if (key == null) {
            ComponentKey<C> created = new ComponentKey<>(id, componentClass);
            KEYS.put(id, created);
            return created;
        }
        if (key.getComponentClass() != componentClass) {
            throw new IllegalStateException("Component " + id + " is already registered for " + key.getComponentClass().getName());
        }
        return (ComponentKey<C>) key;
    }
}
