/*
 * Adds the BucketItem interface to class_1755 through its shadowed final field_7905 of type
 * class_3611. isWater passes class_3486.field_15517 to that field's method_15791, and isEmpty
 * compares the field by identity with class_3612.field_15906.
 */
package com.galtara.minesettlements.mixin.interaction;

import com.galtara.minesettlements.interfaces.BucketItem;

import net.minecraft.class_1755;
import net.minecraft.class_3486;
import net.minecraft.class_3611;
import net.minecraft.class_3612;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_1755.class)
public abstract class BucketItemMixin implements BucketItem {
    @Shadow @Final private class_3611 field_7905;

    @Override
    public boolean isWater() {
        return field_7905.method_15791(class_3486.field_15517);
    }

    @Override
    public boolean isEmpty() {
        // This is a reference comparison with ==, so only that exact shared instance counts as
        // empty.
        return field_7905 == class_3612.field_15906;
    }
}
