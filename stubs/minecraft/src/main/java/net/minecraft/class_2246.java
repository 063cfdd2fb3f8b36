package net.minecraft;

/** Stand-in for Minecraft's Blocks: the vanilla blocks the mod and the stand-in world use, registered by id. */
public class class_2246 {
    public static final class_2248 field_10124 = register("air", class_3614.field_15959, 0, false);  // AIR
    public static final class_2248 field_10340 = register("stone", class_3614.field_15914, 1.5F, true);  // STONE
    public static final class_2248 field_10219 = register("grass_block", class_3614.field_15945, 0.6F, false);  // GRASS_BLOCK
    public static final class_2248 field_10566 = register("dirt", class_3614.field_15941, 0.5F, false);  // DIRT
    public static final class_2248 field_10445 = register("cobblestone", class_3614.field_15914, 2.0F, true);  // COBBLESTONE
    public static final class_2248 field_10161 = register("oak_planks", class_3614.field_15932, 2.0F, false);  // OAK_PLANKS
    public static final class_2248 field_9987 = register("bedrock", class_3614.field_15914, -1.0F, false);  // BEDROCK
    public static final class_2248 field_10382 = register("water", class_3614.field_15920, 100.0F, false);  // WATER
    public static final class_2248 field_10164 = register("lava", class_3614.field_15922, 100.0F, false);  // LAVA
    public static final class_2248 field_10431 = register("oak_log", class_3614.field_15932, 2.0F, false);  // OAK_LOG
    public static final class_2248 field_10037 = register("spruce_log", class_3614.field_15932, 2.0F, false);  // SPRUCE_LOG
    public static final class_2248 field_10511 = register("birch_log", class_3614.field_15932, 2.0F, false);  // BIRCH_LOG
    public static final class_2248 field_10306 = register("jungle_log", class_3614.field_15932, 2.0F, false);  // JUNGLE_LOG
    public static final class_2248 field_10533 = register("acacia_log", class_3614.field_15932, 2.0F, false);  // ACACIA_LOG
    public static final class_2248 field_10010 = register("dark_oak_log", class_3614.field_15932, 2.0F, false);  // DARK_OAK_LOG
    public static final class_2248 field_10503 = register("oak_leaves", class_3614.field_15923, 0.2F, false);  // OAK_LEAVES
    public static final class_2248 field_10104 = register("bricks", class_3614.field_15914, 2.0F, true);  // BRICKS
    public static final class_2248 field_9980 = register("crafting_table", class_3614.field_15932, 2.5F, false);  // CRAFTING_TABLE
    public static final class_2248 field_10194 = register("dirt_path", class_3614.field_15941, 0.65F, false);  // DIRT_PATH

    /**
     * Each block here is a plain class_2248, without the game's block subclasses and their
     * properties such as log axis or fluid level, and method_9632 sets blast resistance equal to
     * hardness, so stone and bedrock resist far less than in the game.
     */
    private static class_2248 register(String id, class_3614 material, float hardness, boolean toolRequired) {
        class_4970.class_2251 settings = class_4970.class_2251.method_9637(material).method_9632(hardness);
        if (toolRequired) settings.method_29292();
        return class_2378.method_10230(class_2378.field_11146, new class_2960(id), new class_2248(settings));
    }
}
