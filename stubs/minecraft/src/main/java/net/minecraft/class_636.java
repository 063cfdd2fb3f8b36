package net.minecraft;

/** Stand-in for Minecraft's ClientPlayerInteractionManager: the client's game mode and what the player's clicks do. */
public class class_636 {
    private final class_310 field_3712;  // client
    private class_1934 field_3719 = class_1934.field_9215;  // gameMode
    private class_1934 field_24608;  // previousGameMode

    public class_636(class_310 client, class_634 networkHandler) {
        this.field_3712 = client;
    }

    public void method_2907(class_1934 gameMode) {  // setGameMode
        if (gameMode != field_3719) field_24608 = field_3719;
        field_3719 = gameMode;
        field_3719.method_8382(field_3712.field_1724.method_31549());
    }

    public void method_32790(class_1934 gameMode, class_1934 previousGameMode) {  // setGameModes
        field_3719 = gameMode;
        field_24608 = previousGameMode;
        field_3719.method_8382(field_3712.field_1724.method_31549());
    }

    public class_1934 method_2920() { return field_3719; }  // getCurrentGameMode
    public class_1934 method_28107() { return field_24608; }  // getPreviousGameMode
    public boolean method_2914() { return field_3719.method_8386(); }  // hasCreativeInventory
    public boolean method_2926() { return field_3719.method_8386(); }  // hasExtendedReach
    public boolean method_2928() { return field_3719 == class_1934.field_9219; }  // isFlyingLocked
    public float method_2904() { return field_3719.method_8386() ? 5.0F : 4.5F; }  // getReachDistance

    /** Left click on a block: in creative the block breaks at once; in survival the stand-in breaks nothing. */
    public boolean method_2910(class_2338 pos, class_2350 direction) {  // attackBlock
        if (field_3719.method_8387() || !field_3719.method_8386()) return false;
        return serverWorld().method_8651(pos, false, null);
    }

    /** Right click on a block: nothing happens in the stand-in world. */
    public class_1269 method_2896(class_746 player, class_638 world, class_1268 hand, class_3965 hit) {  // interactBlock
        return class_1269.field_5811;
    }

    /** Left click on an entity: the player hits it. */
    public void method_2918(class_1657 player, class_1297 target) {  // attackEntity
        if (field_3719 != class_1934.field_9219) target.method_5643(new class_1285("player", player), 1.0F);
    }

    private class_3218 serverWorld() { return field_3712.method_1576().method_30002(); }
}
