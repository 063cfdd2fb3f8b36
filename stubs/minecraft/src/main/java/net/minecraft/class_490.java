package net.minecraft;

/** Stand-in for Minecraft's InventoryScreen: a player with a creative inventory gets the creative screen instead. */
public class class_490 extends class_485<class_1723> {
    private final class_1657 player;

    public class_490(class_1657 player) {
        super(new class_1723(player.method_31548(), false, player), player.method_31548(), class_2561.method_43470("Inventory"));
        this.player = player;
    }

    @Override
    protected void method_25426() {  // init
        if (field_22787.field_1761.method_2914()) field_22787.method_1507(new class_481(player));
        else super.method_25426();
    }

    @Override
    protected void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY) { }  // drawBackground
}
