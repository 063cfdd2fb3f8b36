package net.minecraft;

/** Stand-in for net/minecraft/client/render/entity/model/EntityModelLayers. */
public class class_5602 {
    /**
     * Left null here, where Minecraft holds a layer constant.
     */
    public static class_5601 field_27577;
}
