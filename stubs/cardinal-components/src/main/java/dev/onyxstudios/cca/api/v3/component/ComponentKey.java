package dev.onyxstudios.cca.api.v3.component;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.WeakHashMap;
import java.util.function.Function;

/**
 * Stand-in for Cardinal Components' ComponentKey. Besides naming a component type, the key keeps
 * the registered factories (by provider class) and the components it has created, one per provider
 * instance, made the first time get is called for that instance.
 */
public final class ComponentKey<C extends Component> {
    private final String id;
    private final Class<C> componentClass;
    private final Map<Class<?>, Function<Object, ? extends C>> factories = new HashMap<>();
    // Weak keys, but a component that refers back to its provider keeps that provider alive.
    private final Map<Object, C> components = new WeakHashMap<>();

    ComponentKey(String id, Class<C> componentClass) {
        this.id = id;
        this.componentClass = componentClass;
    }

    public String getId() {
        return id;
    }

    public Class<C> getComponentClass() {
        return componentClass;
    }

    /** Stores the factory used for providers of this class and its subclasses. */
    public synchronized <P> void registerFactory(Class<P> target, Function<? super P, ? extends C> factory) {
        factories.put(target, provider -> factory.apply(target.cast(provider)));
    }

    /** The provider's component, created by the factory of its nearest registered class. */
    public synchronized C get(Object provider) {
        C component = components.get(provider);
        if (component == null) {
            Function<Object, ? extends C> factory = findFactory(provider.getClass());
            if (factory == null) {
                throw new NoSuchElementException(id + " has no factory registered for " + provider.getClass().getName());
            }
            component = factory.apply(provider);
            components.put(provider, component);
        }
        return component;
    }

    private Function<Object, ? extends C> findFactory(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            Function<Object, ? extends C> factory = factories.get(c);
            if (factory != null) {
                return factory;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "ComponentKey[" + id + "]";
    }
}
