package net.minecraft;

/** Stand-in for Minecraft's MiningToolItem: faster on the blocks of its tag. */
public class class_1766 extends class_1831 {
    private final float speed;
    private final class_6862<class_2248> effectiveBlocks;

    public class_1766(float speed, class_6862<class_2248> effectiveBlocks, class_1792.class_1793 settings) {
        super(settings.method_7889(1));
        this.speed = speed;
        this.effectiveBlocks = effectiveBlocks;
    }

    @Override
    public float method_7865(class_1799 stack, class_2680 state) {  // getMiningSpeedMultiplier
        return state.method_26164(effectiveBlocks) ? speed : 1.0F;
    }
}
