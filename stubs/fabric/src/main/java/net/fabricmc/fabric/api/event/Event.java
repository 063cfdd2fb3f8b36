package net.fabricmc.fabric.api.event;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * Stand-in for Fabric API's Event: keeps the registered listeners in order and exposes an invoker
 * that calls all of them. Mods call register(); the host fires the event through invoker().
 *
 * @param <T> the listener (callback) interface
 */
public final class Event<T> {
    private final List<T> listeners = new CopyOnWriteArrayList<>();
    private final List<T> listenersView = Collections.unmodifiableList(listeners);
    private final T invoker;

    /**
     * @param invokerFactory builds the invoker from the live listener list; the invoker must call
     *                       every listener in the list, in order, each time it is called
     */
    public Event(Function<List<T>, T> invokerFactory) {
        this.invoker = invokerFactory.apply(listenersView);
    }

    public void register(T listener) {
        if (listener == null) {
            throw new NullPointerException("listener");
        }
        listeners.add(listener);
    }

    /** The callback that runs every registered listener; the host calls this to fire the event. */
    public T invoker() {
        return invoker;
    }

    /** The registered listeners, in registration order (read-only). */
    public List<T> getListeners() {
        return listenersView;
    }
}
