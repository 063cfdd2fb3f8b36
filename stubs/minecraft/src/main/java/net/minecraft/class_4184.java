package net.minecraft;

/** Stand-in for Minecraft's Camera: at the eyes of the entity it follows. */
public class class_4184 {
    private class_1297 focusedEntity;

    public void update(class_1297 entity) { this.focusedEntity = entity; }

    public class_243 method_19326() { return focusedEntity == null ? class_243.field_1353 : focusedEntity.method_33571(); }  // getPos
    public class_1297 method_19331() { return focusedEntity; }  // getFocusedEntity
    public float method_19329() { return focusedEntity == null ? 0 : focusedEntity.method_36455(); }  // getPitch
    public float method_19330() { return focusedEntity == null ? 0 : focusedEntity.method_36454(); }  // getYaw
    public class_2338 method_19328() { return new class_2338(method_19326()); }  // getBlockPos
}
