package net.minecraft;

/** Stand-in for Minecraft's ClientPlayerEntity: the player the client controls. */
public class class_746 extends class_742 {
    protected final class_310 field_3937;  // client
    public final class_634 field_3944;  // networkHandler
    private final class_1796 itemCooldownManager = new class_1796();

    public class_746(class_310 client, class_638 world, class_634 networkHandler) {
        super(world, networkHandler.profile());
        this.field_3937 = client;
        this.field_3944 = networkHandler;
    }

    /** Runs a command on the server, as typed in chat after "/". */
    public boolean method_44099(String command) {  // sendCommand
        field_3944.sendCommand(command);
        return true;
    }

    @Override public class_1796 method_7357() { return itemCooldownManager; }  // getItemCooldownManager

    /** Sneaking while the sneak key is held. */
    @Override public boolean method_5715() { return field_3937.field_1690.field_1832.method_1434(); }  // isSneaking

    /** Drops one item (or the whole stack) of the selected hotbar slot; false when the hand is empty. */
    public boolean method_7290(boolean entireStack) {  // dropSelectedItem
        class_1661 inventory = method_31548();
        class_1799 stack = inventory.method_7391();
        if (stack.method_7960()) return false;
        class_1799 rest = stack.method_7972();
        rest.method_7939(entireStack ? 0 : stack.method_7947() - 1);
        inventory.method_5447(inventory.field_7545, rest.method_7960() ? class_1799.field_8037 : rest);
        return true;
    }
}
