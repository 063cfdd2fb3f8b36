package net.minecraft;

/** Stand-in for net/minecraft/world/World. */
public abstract class class_1937 implements class_1936 {
    /** The entities living in this world, by id. */
    protected final java.util.Map<Integer, class_1297> entities = new java.util.LinkedHashMap<>();

    public <T extends class_1297> java.util.List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, java.util.function.Predicate<? super T> predicate) {
        java.util.List<T> found = new java.util.ArrayList<>();
        for (class_1297 e : java.util.List.copyOf(entities.values())) {
            T t = filter.method_31796(e);
            if (t != null && box.method_994(e.method_5829()) && predicate.test(t)) found.add(t);
        }
        return found;
    }
    public boolean field_9236;  // isClient
    public class_3695 method_16107() { return null; }  // getProfiler
    public java.util.function.Supplier method_24367() { return null; }  // getProfilerSupplier
    public class_5321 method_27983() { return null; }  // getRegistryKey
    public class_1297 method_8469(int arg0) { return null; }  // getEntityById
    public class_2818 method_8497(int arg0, int arg1) { return null; }
    public class_2818 method_8500(class_2338 arg0) { return null; }  // getWorldChunk
    public boolean method_8501(class_2338 arg0, class_2680 arg1) { return false; }  // setBlockState
}
