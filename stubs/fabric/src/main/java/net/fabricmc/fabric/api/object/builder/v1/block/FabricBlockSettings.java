package net.fabricmc.fabric.api.object.builder.v1.block;

import net.minecraft.class_3614;
import net.minecraft.class_4970;

/** Stand-in for Fabric API's FabricBlockSettings: block settings (class_4970.class_2251) created from a material. */
public class FabricBlockSettings extends class_4970.class_2251 {
    protected FabricBlockSettings(class_3614 material) {
        super(material);
    }

    /** New settings for a block of the given material. */
    public static FabricBlockSettings of(class_3614 material) {
        return new FabricBlockSettings(material);
    }
}
