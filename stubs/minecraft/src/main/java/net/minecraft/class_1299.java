package net.minecraft;

/** Stand-in for Minecraft's EntityType: a registered kind of entity and the factory that makes one. */
public class class_1299<T extends class_1297> {
    public static final class_1299<class_1542> field_6052 = register("item", class_1542::new, class_1311.field_17715);  // ITEM
    public static final class_1299<class_1657> field_6097 = register("player", null, class_1311.field_17715);  // PLAYER
    public static final class_1299<class_1430> field_6085 = register("cow", class_1430::new, class_1311.field_6294);  // COW
    public static final class_1299<class_1452> field_6093 = register("pig", class_1452::new, class_1311.field_6294);  // PIG
    public static final class_1299<class_1642> field_6051 = register("zombie", class_1642::new, class_1311.field_6302);  // ZOMBIE

    private final class_4049<T> factory;
    private final class_1311 spawnGroup;

    public class_1299(class_4049<T> factory, class_1311 spawnGroup) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
    }

    private static <T extends class_1297> class_1299<T> register(String id, class_4049<T> factory, class_1311 group) {
        return class_2378.method_10230(class_2378.field_11145, new class_2960(id), new class_1299<>(factory, group));
    }

    public T method_5883(class_1937 world) { return factory == null ? null : factory.create(this, world); }  // create
    public class_1311 method_5891() { return spawnGroup; }  // getSpawnGroup

    /** Makes the entity a saved compound describes (by its "id"), or null for an unknown type. */
    public static class_1297 loadEntity(class_2487 nbt, class_1937 world) {
        class_2960 id = new class_2960(nbt.method_10558("id"));
        class_1299<?> type = class_2378.field_11145.method_10250(id) ? class_2378.field_11145.method_10223(id) : null;
        class_1297 entity = type == null ? null : type.method_5883(world);
        if (entity != null) entity.method_5651(nbt);
        return entity;
    }

    @Override public String toString() { return String.valueOf(class_2378.field_11145.method_10221(this)); }

    /** Stand-in for EntityType.Builder. */
    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 spawnGroup;

        private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
            this.factory = factory;
            this.spawnGroup = spawnGroup;
        }

        /**
         * The width and height are ignored here, whereas Minecraft's builder keeps them as the
         * type's dimensions.
         */
        public class_1299.class_1300<T> method_17687(float width, float height) { return this; }  // setDimensions
        public static <T extends class_1297> class_1299.class_1300<T> method_5903(class_1299.class_4049<T> factory, class_1311 group) { return new class_1300<>(factory, group); }  // create
        public class_1299<T> method_5905(String id) { return new class_1299<>(factory, spawnGroup); }  // build
    }

    /** Stand-in for EntityFactory. */
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
