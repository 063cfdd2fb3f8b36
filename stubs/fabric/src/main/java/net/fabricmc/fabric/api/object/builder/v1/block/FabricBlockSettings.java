package net.fabricmc.fabric.api.object.builder.v1.block;

import java.util.Objects;

import net.minecraft.class_3614;
import net.minecraft.class_4970;

/**
 * Stand-in for Fabric API's FabricBlockSettings: block settings (class_4970.class_2251) that can be
 * created from a material.
 */
public class FabricBlockSettings extends class_4970.class_2251 {
    private final class_3614 material;

    protected FabricBlockSettings(class_3614 material) {
        this.material = Objects.requireNonNull(material, "material");
    }

    /** New settings for a block of the given material. */
    public static FabricBlockSettings of(class_3614 material) {
        return new FabricBlockSettings(material);
    }

    /** The material these settings were created with (read by the host when it builds the block). */
    public class_3614 getMaterial() {
        return material;
    }
}
