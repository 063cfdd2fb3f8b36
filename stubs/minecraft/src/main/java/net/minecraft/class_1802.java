package net.minecraft;

/** Stand-in for Minecraft's Items: the vanilla items the mod and the stand-in world use, registered by id (air first). */
public class class_1802 {
    /**
     * Only these items are registered, so their raw ids follow this list rather than Minecraft's
     * item ids.
     */
    public static final class_1792 field_8162 = block("air", class_2246.field_10124);  // AIR
    public static final class_1792 field_20391 = block("stone", class_2246.field_10340);  // STONE
    public static final class_1792 field_8270 = block("grass_block", class_2246.field_10219);  // GRASS_BLOCK
    public static final class_1792 field_8831 = block("dirt", class_2246.field_10566);  // DIRT
    public static final class_1792 field_20412 = block("cobblestone", class_2246.field_10445);  // COBBLESTONE
    public static final class_1792 field_8118 = block("oak_planks", class_2246.field_10161);  // OAK_PLANKS
    public static final class_1792 field_8583 = block("oak_log", class_2246.field_10431);  // OAK_LOG
    public static final class_1792 field_20390 = block("bricks", class_2246.field_10104);  // BRICKS
    public static final class_1792 field_8465 = block("crafting_table", class_2246.field_9980);  // CRAFTING_TABLE
    public static final class_1792 field_8519 = block("dirt_path", class_2246.field_10194);  // DIRT_PATH
    /**
     * The saplings are plain items here, not block items as in Minecraft, so the creative groups
     * put them with the tools.
     */
    public static final class_1792 field_17535 = item("oak_sapling", new class_1792(new class_1792.class_1793()));  // OAK_SAPLING
    public static final class_1792 field_17536 = item("spruce_sapling", new class_1792(new class_1792.class_1793()));  // SPRUCE_SAPLING
    public static final class_1792 field_17537 = item("birch_sapling", new class_1792(new class_1792.class_1793()));  // BIRCH_SAPLING
    public static final class_1792 field_17538 = item("jungle_sapling", new class_1792(new class_1792.class_1793()));  // JUNGLE_SAPLING
    public static final class_1792 field_17539 = item("acacia_sapling", new class_1792(new class_1792.class_1793()));  // ACACIA_SAPLING
    public static final class_1792 field_17540 = item("dark_oak_sapling", new class_1792(new class_1792.class_1793()));  // DARK_OAK_SAPLING
    public static final class_1792 field_8600 = item("stick", new class_1792(new class_1792.class_1793()));  // STICK
    /**
     * Tools take only a mining speed here; Minecraft builds them from a tool material with attack
     * damage and durability.
     */
    public static final class_1792 field_8647 = item("wooden_pickaxe", new class_1810(2.0F, new class_1792.class_1793()));  // WOODEN_PICKAXE
    public static final class_1792 field_8406 = item("wooden_axe", new class_1743(2.0F, new class_1792.class_1793()));  // WOODEN_AXE
    public static final class_1792 field_8876 = item("wooden_shovel", new class_1821(2.0F, new class_1792.class_1793()));  // WOODEN_SHOVEL
    public static final class_1792 field_8167 = item("wooden_hoe", new class_1794(2.0F, new class_1792.class_1793()));  // WOODEN_HOE
    public static final class_1792 field_8091 = item("wooden_sword", new class_1829(new class_1792.class_1793()));  // WOODEN_SWORD
    public static final class_1792 field_8377 = item("diamond_pickaxe", new class_1810(8.0F, new class_1792.class_1793()));  // DIAMOND_PICKAXE
    public static final class_1792 field_8556 = item("diamond_axe", new class_1743(8.0F, new class_1792.class_1793()));  // DIAMOND_AXE
    public static final class_1792 field_8550 = item("bucket", new class_1755(class_3612.field_15906, new class_1792.class_1793().method_7889(16)));  // BUCKET
    public static final class_1792 field_8705 = item("water_bucket", new class_1755(class_3612.field_15910, new class_1792.class_1793().method_7889(1)));  // WATER_BUCKET
    public static final class_1792 field_8187 = item("lava_bucket", new class_1755(class_3612.field_15908, new class_1792.class_1793().method_7889(1)));  // LAVA_BUCKET
    public static final class_1792 field_8046 = item("beef", new class_1792(new class_1792.class_1793()));  // BEEF
    /**
     * A plain item here, where Minecraft's player head places a skull block.
     */
    public static final class_1792 field_8575 = item("player_head", new class_1792(new class_1792.class_1793()));  // PLAYER_HEAD
    public static final class_1792 field_8399 = item("crossbow", new class_1764(new class_1792.class_1793().method_7889(1)));  // CROSSBOW

    private static class_1792 block(String id, class_2248 block) {
        return item(id, new class_1747(block, new class_1792.class_1793()));
    }

    private static class_1792 item(String id, class_1792 item) {
        return class_2378.method_10230(class_2378.field_11142, new class_2960(id), item);
    }
}
