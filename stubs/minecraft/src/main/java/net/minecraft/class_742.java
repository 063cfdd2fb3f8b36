package net.minecraft;

/** Stand-in for Minecraft's AbstractClientPlayerEntity. */
public abstract class class_742 extends class_1657 {
    public class_742(class_638 world, com.mojang.authlib.GameProfile profile) { super(world, new class_2338(0, 10, 0), 0, profile); }

    public class_640 method_3123() { return new class_640(class_310.method_1551()); }  // getPlayerListEntry

    /** The block the player's view meets within the distance (the entity's own raycast, as the game's Entity has it). */
    @Override
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {  // raycast
        class_243 start = method_5836(tickDelta);
        class_243 look = method_5828(tickDelta);
        class_243 end = start.method_1031(look.field_1352 * maxDistance, look.field_1351 * maxDistance, look.field_1350 * maxDistance);
        return field_6002.method_17742(new class_3959(start, end, class_3959.class_3960.field_17559, includeFluids ? class_3959.class_242.field_1347 : class_3959.class_242.field_1348, this));
    }
}
