package net.minecraft;

/** Stand-in for Minecraft's BlockTags: the block tags the mod asks, filled with the stand-in's blocks. */
public class class_3481 {
    public static final class_6862<class_2248> field_15475 = class_6862.of("logs", class_2246.field_10431, class_2246.field_10037, class_2246.field_10511,
            class_2246.field_10306, class_2246.field_10533, class_2246.field_10010);  // LOGS
    public static final class_6862<class_2248> field_15503 = class_6862.of("leaves", class_2246.field_10503);  // LEAVES
    public static final class_6862<class_2248> field_33713 = class_6862.of("mineable/axe", class_2246.field_10431, class_2246.field_10037, class_2246.field_10511,
            class_2246.field_10306, class_2246.field_10533, class_2246.field_10010, class_2246.field_10161, class_2246.field_9980);  // AXE_MINEABLE
    public static final class_6862<class_2248> field_33714 = class_6862.of("mineable/hoe", class_2246.field_10503);  // HOE_MINEABLE
    public static final class_6862<class_2248> field_33715 = class_6862.of("mineable/pickaxe", class_2246.field_10340, class_2246.field_10445, class_2246.field_10104);  // PICKAXE_MINEABLE
    public static final class_6862<class_2248> field_33716 = class_6862.of("mineable/shovel", class_2246.field_10566, class_2246.field_10219, class_2246.field_10194);  // SHOVEL_MINEABLE
    /**
     * Given no blocks here, as are the tags below; in the game each of these tags lists blocks.
     */
    public static final class_6862<class_2248> field_15494 = class_6862.of("wooden_doors");  // WOODEN_DOORS
    public static final class_6862<class_2248> field_15495 = class_6862.of("doors");  // DOORS
    public static final class_6862<class_2248> field_15504 = class_6862.of("fences");  // FENCES
    public static final class_6862<class_2248> field_16584 = class_6862.of("walls");  // WALLS
    public static final class_6862<class_2248> field_21952 = class_6862.of("fire");  // FIRE
    public static final class_6862<class_2248> field_22414 = class_6862.of("fence_gates");  // FENCE_GATES
    public static final class_6862<class_2248> field_25147 = class_6862.of("shulker_boxes");  // SHULKER_BOXES
}
