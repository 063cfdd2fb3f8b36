/*
 * Builds the civilian entity type, whose instances come from EntityCivilian's constructor and have
 * a hitbox 0.6 blocks wide and 1.8 tall. It is built with the id string minesettlements:civilian
 * and registered under that same id.
 */
package com.galtara.minesettlements.initializers;

import com.galtara.minesettlements.entities.civilians.EntityCivilian;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

public class ModEntities {
    public static final class_1299<EntityCivilian> CIVILIAN
            = class_1299.class_1300.method_5903(EntityCivilian::new, class_1311.field_6294)
            .method_17687(0.6F, 1.8F)
            .method_5905(new class_2960("minesettlements", "civilian").toString());

    public static void register(){
        class_2378.method_10230(class_2378.field_11145, new class_2960("minesettlements", "civilian"), CIVILIAN);
    }
}
