package net.minecraft;

/** Stand-in for Minecraft's FluidState: the fluid in a block (water, lava or none). */
public class class_3610 {
    private final class_3611 fluid;
    private final class_2680 blockState;

    public class_3610(class_3611 fluid, class_2680 blockState) {
        this.fluid = fluid;
        this.blockState = blockState;
    }

    /**
     * Only the water and lava blocks give a fluid here; in Minecraft a waterlogged block's state
     * also carries water.
     */
    static class_3610 forBlock(class_2248 block) {
        class_3611 fluid = block == class_2246.field_10382 ? class_3612.field_15910 : block == class_2246.field_10164 ? class_3612.field_15908 : class_3612.field_15906;
        return new class_3610(fluid, block.method_9564());
    }

    public class_2680 method_15759() { return blockState; }  // getBlockState
    public boolean method_15769() { return fluid == class_3612.field_15906; }  // isEmpty
    public class_3611 method_15772() { return fluid; }  // getFluid
    public boolean method_15767(class_6862<class_3611> tag) { return tag.contains(fluid); }  // isIn
}
