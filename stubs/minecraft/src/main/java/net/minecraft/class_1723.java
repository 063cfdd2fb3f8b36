package net.minecraft;

/** Stand-in for Minecraft's PlayerScreenHandler: the survival inventory's 36 slots. */
public class class_1723 extends class_1703 {
    public class_1723(class_1661 inventory, boolean onServer, class_1657 owner) {
        super(null, 0);
        for (int i = 0; i < 36; i++) method_7621(new class_1735(inventory, i, 8 + (i % 9) * 18, 84 + (i / 9) * 18));
    }

    @Override public boolean method_7597(class_1657 player) { return true; }  // canUse
}
