package net.minecraft;

/** Stand-in for net/minecraft/entity/player/PlayerEntity. */
public abstract class class_1657 extends class_1309 {
    private final com.mojang.authlib.GameProfile profile;
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();

    public class_1657(class_1937 world, class_2338 pos, float yaw, com.mojang.authlib.GameProfile profile) {
        super(class_1299.field_6097, world);
        this.profile = profile;
        method_5826(profile.getId());
        method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        method_36456(yaw);
    }

    public com.mojang.authlib.GameProfile method_7334() { return profile; }  // getGameProfile

    /** On the server, the player touches the items lying within a block of it. */
    @Override
    public void method_5773() {  // tick
        super.method_5773();
        if (field_6002.field_9236) return;
        for (class_1542 item : field_6002.method_8390(class_1542.class, method_5829().method_1014(1.0), e -> true)) method_7341(item);
    }

    private void method_7341(class_1297 entity) { entity.method_5694(this); }  // collideWithEntity

    /** Throws the stack out in front of the player. */
    public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {  // dropItem
        // Ignores both flags and sets no velocity or pickup delay, unlike Minecraft, which throws
        // the item with a 40-tick pickup delay.
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(field_6002, method_23317(), method_23318() + 1.3, method_23321(), stack);
        field_6002.method_8649(item);
        return item;
    }
    public class_2561 method_5477() { return new class_2585(profile.getName()); }  // getName
    public class_1723 field_7498;  // playerScreenHandler
    public class_1703 field_7512;  // currentScreenHandler
    /**
     * Returns null rather than Minecraft's OptionalInt.empty(); the hunger and cooldown getters
     * below also give null.
     */
    public java.util.OptionalInt method_17355(class_3908 arg0) { return null; }  // openHandledScreen
    public class_1661 method_31548() { return inventory; }  // getInventory
    public class_1656 method_31549() { return abilities; }  // getAbilities
    public boolean method_31550() { return false; }  // isUsingSpyglass
    public class_1702 method_7344() { return null; }  // getHungerManager
    public void method_7346() {  }  // closeHandledScreen
    public void method_7353(class_2561 arg0, boolean arg1) {  }  // sendMessage
    public void method_7355() {  }  // sendAbilitiesUpdate
    public class_1796 method_7357() { return null; }  // getItemCooldownManager
}
