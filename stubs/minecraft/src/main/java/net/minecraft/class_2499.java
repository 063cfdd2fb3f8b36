package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's NbtList: a list of tags of one type. */
public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> items = new ArrayList<>();

    @Override public class_2520 get(int i) { return items.get(i); }
    @Override public int size() { return items.size(); }
    @Override public class_2520 set(int i, class_2520 e) { return items.set(i, e); }
    /**
     * Accepts a tag of any type, unlike Minecraft, which throws UnsupportedOperationException when
     * it differs from the list's held type.
     */
    @Override public void add(int i, class_2520 e) { items.add(i, e); }
    @Override public class_2520 remove(int i) { return items.remove(i); }

    public int method_10600(int i) {  // getInt
        return i < size() && get(i) instanceof class_2497 n ? n.value : 0;
    }

    public class_2487 method_10602(int i) {  // getCompound
        return i < size() && get(i) instanceof class_2487 c ? c : new class_2487();
    }

    public byte method_10601() {  // getHeldType
        return items.isEmpty() ? 0 : items.get(0).method_10711();
    }

    public byte method_10711() { return 9; }

    public void method_10713(DataOutput out) throws IOException {
        out.writeByte(method_10601());
        out.writeInt(items.size());
        for (class_2520 e : items) e.method_10713(out);
    }
}
