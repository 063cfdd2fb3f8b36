package net.minecraft;

/** Stand-in for net/minecraft/client/gui/screen/ingame/CreativeInventoryScreen. */
public class class_481 extends class_485<class_481.class_483> {
    public class_481(class_1657 player) { super(new class_481.class_483(player), player.method_31548(), class_2561.method_43470("")); }
    public float field_2890;  // scrollPosition
    public class_1277 field_2895;  // INVENTORY
    public int field_2896;  // selectedTab
    protected void method_2466(class_1761 arg0) {  }  // setSelectedTab
    public int method_2469() { return 0; }  // getSelectedTab
    /** Stand-in for CreativeScreenHandler. */
    public static class class_483 extends class_1703 {
        public class_483(class_1657 player) { }
        public class_2371<class_1799> field_2897 = class_2371.method_10211();  // itemList
        public void method_2473(float arg0) {  }  // scrollItems
        public boolean method_2474() { return false; }  // shouldShowScrollbar
    }
}
