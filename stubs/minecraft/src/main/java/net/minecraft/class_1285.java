package net.minecraft;

/** Stand-in for Minecraft's EntityDamageSource: damage dealt by an entity. */
public class class_1285 extends class_1282 {
    protected final class_1297 field_5879;  // source

    public class_1285(String name, class_1297 source) {
        super(name);
        this.field_5879 = source;
    }

    @Override public class_1297 method_5529() { return field_5879; }  // getAttacker
}
