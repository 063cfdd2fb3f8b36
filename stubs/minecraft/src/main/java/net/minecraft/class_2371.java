package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for Minecraft's DefaultedList: a fixed-size list whose empty slots hold a default value. */
public class class_2371<E> extends AbstractList<E> {
    private final List<E> items;

    private class_2371(List<E> items) {
        this.items = items;
    }

    public static <E> class_2371<E> method_10213(int size, E defaultValue) {  // ofSize
        // A growable list here: add and remove work and null is accepted, unlike the game's
        // fixed-size list.
        return new class_2371<>(new ArrayList<>(Collections.nCopies(size, defaultValue)));
    }

    public static <E> class_2371<E> method_10211() {  // of
        return new class_2371<>(new ArrayList<>());
    }

    @Override public E get(int i) { return items.get(i); }
    @Override public E set(int i, E e) { return items.set(i, e); }
    @Override public void add(int i, E e) { items.add(i, e); }
    @Override public E remove(int i) { return items.remove(i); }
    @Override public int size() { return items.size(); }
}
