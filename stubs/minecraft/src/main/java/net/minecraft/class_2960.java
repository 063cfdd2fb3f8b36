package net.minecraft;

/** Stand-in for Minecraft's Identifier: "namespace:path". */
public class class_2960 implements Comparable<class_2960> {
    private final String namespace;
    private final String path;

    /**
     * Neither constructor checks characters; Minecraft rejects invalid ones.
     */
    public class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public class_2960(String id) {
        int i = id.indexOf(':');
        this.namespace = i < 0 ? "minecraft" : id.substring(0, i);
        this.path = i < 0 ? id : id.substring(i + 1);
    }

    public String method_12836() { return namespace; }  // getNamespace
    public String method_12832() { return path; }  // getPath

    @Override public String toString() { return namespace + ":" + path; }
    @Override public boolean equals(Object o) { return o instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path); }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    /**
     * Minecraft compares path first, then namespace.
     */
    @Override public int compareTo(class_2960 o) { return toString().compareTo(o.toString()); }
}
