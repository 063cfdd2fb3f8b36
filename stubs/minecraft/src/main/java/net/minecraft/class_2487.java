package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Stand-in for Minecraft's NbtCompound: named tags. */
public class class_2487 implements class_2520 {
    /**
     * Insertion-ordered, so keys and writes follow put order; Minecraft's compound uses a HashMap.
     */
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public Set<String> method_10541() { return entries.keySet(); }  // getKeys
    public boolean method_10545(String key) { return entries.containsKey(key); }  // contains
    public class_2520 method_10580(String key) { return entries.get(key); }  // get
    public class_2520 method_10566(String key, class_2520 tag) { return entries.put(key, tag); }  // put
    public void method_10569(String key, int v) { put(key, class_2497.method_23247(v)); }  // putInt
    public void method_10582(String key, String v) { put(key, class_2519.method_23256(v)); }  // putString
    public void method_10556(String key, boolean v) { put(key, new class_2481((byte) (v ? 1 : 0))); }  // putBoolean

    public void method_25927(String key, UUID id) {  // putUuid
        long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits();
        put(key, new class_2495(new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l}));
    }

    /**
     * Only an int tag counts, where Minecraft reads any numeric tag; getBoolean likewise accepts
     * only a byte tag.
     */
    public int method_10550(String key) { return entries.get(key) instanceof class_2497 n ? n.value : 0; }  // getInt
    public String method_10558(String key) { return entries.get(key) instanceof class_2519 s ? s.value : ""; }  // getString
    public boolean method_10577(String key) { return entries.get(key) instanceof class_2481 b && b.value != 0; }  // getBoolean
    public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }  // getCompound

    public class_2499 method_10554(String key, int type) {  // getList
        if (entries.get(key) instanceof class_2499 list && (list.isEmpty() || list.method_10601() == type)) return list;
        return new class_2499();
    }

    public boolean method_25928(String key) { return entries.get(key) instanceof class_2495 a && a.value.length == 4; }  // containsUuid

    public UUID method_25926(String key) {  // getUuid
        if (!(entries.get(key) instanceof class_2495 a) || a.value.length != 4) throw new IllegalArgumentException("No UUID at " + key);
        int[] v = a.value;
        return new UUID((long) v[0] << 32 | (v[1] & 0xffffffffL), (long) v[2] << 32 | (v[3] & 0xffffffffL));
    }

    /** Copies every entry of the other compound into this one. */
    public void copyFrom(class_2487 other) {
        // Puts the other compound's own tag under each key, replacing what was there; Minecraft
        // copies the tags and merges nested compounds.
        entries.putAll(other.entries);
    }

    private void put(String key, class_2520 tag) {
        entries.put(key, tag);
    }

    public byte method_10711() { return 10; }

    public void method_10713(DataOutput out) throws IOException {
        for (Map.Entry<String, class_2520> e : entries.entrySet()) {
            out.writeByte(e.getValue().method_10711());
            out.writeUTF(e.getKey());
            e.getValue().method_10713(out);
        }
        out.writeByte(0);
    }

    @Override public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(entries); }
    @Override public int hashCode() { return entries.hashCode(); }
    @Override public String toString() { return entries.toString(); }
}
