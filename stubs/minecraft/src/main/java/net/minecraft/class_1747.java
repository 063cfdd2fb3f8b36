package net.minecraft;

/** Stand-in for net/minecraft/item/BlockItem. */
public class class_1747 extends class_1792 {
    /** Each block's item, as the game's BLOCK_ITEMS map. */
    public static final java.util.Map<class_2248, class_1792> BLOCK_ITEMS = new java.util.concurrent.ConcurrentHashMap<>();
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        BLOCK_ITEMS.put(block, this);
    }

    public class_2248 method_7711() { return block; }  // getBlock
}
