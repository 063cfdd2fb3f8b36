/*
 * Adds the BucketItem interface to class_1755 by reading its shadowed final field_7905. isWater
 * tests that field with method_15791 against class_3486.field_15517, and isEmpty compares it by
 * identity with class_3612.field_15906.
 */
package com.galtara.minesettlements.mixin;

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
    @Shadow
    @Final
    private class_3611 field_7905;

    @Override
    public boolean isWater()
    {
        return this.field_7905.method_15791(class_3486.field_15517);
    }

    @Override
    public boolean isEmpty()
    {
        return this.field_7905 == class_3612.field_15906;
    }
}
