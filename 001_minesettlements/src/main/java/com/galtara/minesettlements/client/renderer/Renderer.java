/*
 * Renders EntityCivilian entities with a class_572 model baked from the minesettlements:civilian
 * "main" layer. An added class_970 feature is built from that identifier's inner_armor and
 * outer_armor layers. All three layer locations share one identifier and differ only in layer
 * name. The texture is always minecraft:textures/entity/steve.png, whatever pEntity is passed.
 */
package com.galtara.minesettlements.client.renderer;

import com.galtara.minesettlements.entities.civilians.EntityCivilian;

import net.minecraft.class_2960;
import net.minecraft.class_5601;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_909;
import net.minecraft.class_970;

public class Renderer<T extends EntityCivilian> extends class_909<T, class_572<T>> {
    public static final class_5601 LAYER_LOCATION = new class_5601(new class_2960("minesettlements", "civilian"), "main");
    public static final class_5601 INNER_ARMOR = new class_5601(new class_2960("minesettlements", "civilian"), "inner_armor");
    public static final class_5601 OUTER_ARMOR = new class_5601(new class_2960("minesettlements", "civilian"), "outer_armor");

    public Renderer(class_5617.class_5618 pContext) {
        // 0.5f is the third argument to the superclass constructor.
        super(pContext, new class_572<>(pContext.method_32167(LAYER_LOCATION)), 0.5f);
        this.method_4046(new class_970<>(this, new class_572<>(pContext.method_32167(INNER_ARMOR)), new class_572<>(pContext.method_32167(OUTER_ARMOR))));
    }

    @Override
    public class_2960 method_3982(T pEntity) {
        return new class_2960("minecraft", "textures/entity/steve.png");
    }

}
