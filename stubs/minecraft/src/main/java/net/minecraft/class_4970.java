package net.minecraft;

/** Stand-in for net/minecraft/block/AbstractBlock. */
public abstract class class_4970 {
    protected final class_4970.class_2251 settings;

    public class_4970(class_4970.class_2251 settings) { this.settings = settings; }
    public class_1792 method_8389() { return class_1747.BLOCK_ITEMS.getOrDefault(this, class_1802.field_8162); }  // asItem
    /**
     * Gives null here, where Minecraft's default is a full cube.
     */
    public class_265 method_9530(class_2680 arg0, class_1922 arg1, class_2338 arg2, class_3726 arg3) { return null; }  // getOutlineShape
    /**
     * Gives null here, where Minecraft's default is a pass result.
     */
    public class_1269 method_9534(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_1657 arg3, class_1268 arg4, class_3965 arg5) { return null; }  // onUse
    public void method_9536(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_2680 arg3, boolean arg4) {  }  // onStateReplaced
    public class_2464 method_9604(class_2680 arg0) { return class_2464.field_11458; }  // getRenderType
    /** Stand-in for Settings. */
    public static class class_2251 {
        public class_3614 material;
        public float hardness;
        public boolean toolRequired;
        public boolean dropsNothing;

        protected class_2251(class_3614 material) { this.material = material; }

        public class_4970.class_2251 method_42327() { dropsNothing = true; return this; }  // dropsNothing
        /**
         * Resistance is ignored here; Minecraft stores it as blast resistance.
         */
        public class_4970.class_2251 method_9629(float hardness, float resistance) { this.hardness = hardness; return this; }  // strength
        public class_4970.class_2251 method_9632(float strength) { return method_9629(strength, strength); }  // strength
        public class_4970.class_2251 method_29292() { toolRequired = true; return this; }  // requiresTool
        public static class_4970.class_2251 method_9637(class_3614 material) { return new class_2251(material); }  // of
    }
    /** Stand-in for AbstractBlockState. */
    public static abstract class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, java.util.Map<class_2769<?>, Comparable<?>> properties) { super(block, properties); }

        public boolean method_26164(class_6862<class_2248> tag) { return tag.contains(owner); }  // isIn
        public java.util.List<class_1799> method_26189(class_47.class_48 context) {  // getDroppedStacks
            // Drops one stack of the block itself here instead of rolling the block's loot table
            // as Minecraft does.
            return owner.settings.dropsNothing || method_26215() ? java.util.List.of() : java.util.List.of(new class_1799(owner));
        }
        public class_265 method_26194(class_1922 world, class_2338 pos, class_3726 context) { return method_26220(world, pos); }  // getCollisionShape
        public class_2248 method_26204() { return owner; }  // getBlock
        public boolean method_26206(class_1922 world, class_2338 pos, class_2350 side) { return method_26207().method_15799(); }  // isSideSolidFullSquare
        public class_3614 method_26207() { return owner.settings.material; }  // getMaterial
        public float method_26214(class_1922 world, class_2338 pos) { return owner.settings.hardness; }  // getHardness
        public boolean method_26215() { return method_26207() == class_3614.field_15959; }  // isAir
        public class_265 method_26220(class_1922 world, class_2338 pos) { return method_26207().method_15799() ? class_259.method_1077() : class_259.method_1073(); }  // getCollisionShape
        public class_3610 method_26227() { return class_3610.forBlock(owner); }  // getFluidState
        public boolean method_27852(class_2248 block) { return owner == block; }  // isOf
        public boolean method_29291() { return owner.settings.toolRequired; }  // isToolRequired
    }
}
