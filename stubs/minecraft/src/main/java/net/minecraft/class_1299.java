package net.minecraft;

/** Stand-in for net/minecraft/entity/EntityType. */
public class class_1299<T extends class_1297> {
    public class_1297 method_5883(class_1937 arg0) { return null; }  // create
    /** Stand-in for Builder. */
    public static class class_1300<T extends class_1297> {
        public class_1299.class_1300 method_17687(float arg0, float arg1) { return null; }  // setDimensions
        public static class_1299.class_1300 method_5903(class_1299.class_4049 arg0, class_1311 arg1) { return null; }  // create
        public class_1299 method_5905(String arg0) { return null; }  // build
    }
    /** Stand-in for EntityFactory. */
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
