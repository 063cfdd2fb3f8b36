package net.minecraft;

/** Stand-in for net/minecraft/block/entity/BlockEntity. */
public class class_2586 {
    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) { this.field_11867 = pos; }
    public class_1937 field_11863;  // world
    public class_2338 field_11867;  // pos
    protected void method_11007(class_2487 arg0) {  }  // writeNbt
    public void method_11014(class_2487 arg0) {  }  // readNbt
}
