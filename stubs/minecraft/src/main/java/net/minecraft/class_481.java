package net.minecraft;

/**
 * Stand-in for Minecraft's CreativeInventoryScreen: a 9x5 grid of the selected tab's items; a click
 * puts a copy of the stack on the cursor.
 */
public class class_481 extends class_485<class_481.class_483> {
    static final class_1277 field_2895 = new class_1277(45);  // INVENTORY
    private static int field_2896 = class_1761.field_7931.method_7741();  // selectedTab
    private float field_2890;  // scrollPosition

    public class_481(class_1657 player) {
        super(new class_481.class_483(player), player.method_31548(), class_2561.method_43470(""));
        player.field_7512 = field_2797;
        field_2779 = 136;
        field_2792 = 195;
    }

    @Override
    protected void method_25426() {  // init
        super.method_25426();
        method_2466(class_1761.field_7921[field_2896]);
    }

    private void method_2466(class_1761 group) {  // setSelectedTab
        field_2896 = group.method_7741();
        field_2797.field_2897.clear();
        group.method_7738(field_2797.field_2897);
        field_2890 = 0.0F;
        field_2797.method_2473(0.0F);
    }

    public int method_2469() { return field_2896; }  // getSelectedTab

    @Override
    public void method_25432() { }  // removed

    @Override
    protected void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY) { }  // drawBackground

    /** Stand-in for CreativeInventoryScreen.CreativeScreenHandler: the item list and the grid over INVENTORY. */
    public static class class_483 extends class_1703 {
        public final class_2371<class_1799> field_2897 = class_2371.method_10211();  // itemList

        public class_483(class_1657 player) {
            super(null, 0);
            for (int row = 0; row < 5; row++)
                for (int column = 0; column < 9; column++) method_7621(new class_1735(field_2895, row * 9 + column, 9 + column * 18, 18 + row * 18));
            method_2473(0.0F);
        }

        /** Shows the rows of the list at the scroll position (0 top, 1 bottom). */
        public void method_2473(float position) {  // scrollItems
            int extraRows = (field_2897.size() + 8) / 9 - 5;
            int first = Math.max(0, (int) (position * extraRows + 0.5));
            for (int i = 0; i < 45; i++) {
                int index = first * 9 + i;
                field_2895.method_5447(i, index < field_2897.size() ? field_2897.get(index) : class_1799.field_8037);
            }
        }

        public boolean method_2474() { return field_2897.size() > 45; }  // shouldShowScrollbar
        @Override public boolean method_7597(class_1657 player) { return true; }  // canUse
    }
}
