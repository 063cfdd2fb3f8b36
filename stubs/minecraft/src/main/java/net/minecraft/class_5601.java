package net.minecraft;

/** Stand-in for net/minecraft/client/render/entity/model/EntityModelLayer. */
public class class_5601 {
    /**
     * Id and name are discarded here; Minecraft keeps them to find the layer's model.
     */
    public class_5601(class_2960 id, String name) { }
}
