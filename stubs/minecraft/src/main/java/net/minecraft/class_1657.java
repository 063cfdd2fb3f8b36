package net.minecraft;

/** Stand-in for net/minecraft/entity/player/PlayerEntity. */
public abstract class class_1657 extends class_1309 {
    public class_1657(class_1937 world, class_2338 pos, float yaw, com.mojang.authlib.GameProfile profile) { super(null, world); }
    public class_1723 field_7498;  // playerScreenHandler
    public class_1703 field_7512;  // currentScreenHandler
    public java.util.OptionalInt method_17355(class_3908 arg0) { return null; }  // openHandledScreen
    public class_1661 method_31548() { return null; }  // getInventory
    public class_1656 method_31549() { return null; }  // getAbilities
    public boolean method_31550() { return false; }  // isUsingSpyglass
    public class_1702 method_7344() { return null; }  // getHungerManager
    public void method_7346() {  }  // closeHandledScreen
    public void method_7353(class_2561 arg0, boolean arg1) {  }  // sendMessage
    public void method_7355() {  }  // sendAbilitiesUpdate
    public class_1796 method_7357() { return null; }  // getItemCooldownManager
}
