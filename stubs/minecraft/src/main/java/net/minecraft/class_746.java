package net.minecraft;

/** Stand-in for Minecraft's ClientPlayerEntity: the player the client controls. */
public class class_746 extends class_742 {
    protected final class_310 field_3937;  // client
    public final class_634 field_3944;  // networkHandler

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

    @Override public boolean method_5715() { return false; }  // isSneaking
    public boolean method_7290(boolean entireStack) { return false; }  // dropSelectedItem
}
