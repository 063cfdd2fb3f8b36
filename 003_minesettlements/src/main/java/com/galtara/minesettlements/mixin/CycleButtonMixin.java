/*
 * After any class_5676 is built with a class_4539 value, its value list field_27966 is replaced by
 * a copy of the given values with class_4539.field_20627 appended. Before the append, that shared
 * static constant is rewritten in place: field_20629 becomes Minesettlements.GAMEMODE, field_20628
 * becomes "settlements", and field_27999 becomes a class_2588 with key
 * "selectWorld.gameMode.settlements".
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.Minesettlements;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_525;
import net.minecraft.class_5676;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_5676.class)
public class CycleButtonMixin {
    @Shadow private class_5676.class_5680<class_525.class_4539> field_27966;

    @Inject(at = @At("TAIL"), method = "<init>")
    public void init(int x, int y, int width, int height, class_2561 narrationMessage, class_2561 text, int initialIndex, Object value, class_5676.class_5680 values, Function valueStringifier, Function tooltipSupplier, class_5676.class_5678 onPress, class_5676.class_5679 optionTextGetter, boolean modifyOptionText, CallbackInfo callbackInfo) {
        // Only buttons whose initial value is a class_4539 are changed. The rewrite is repeated on
        // each such construction, and every reader of field_20627 sees it.
        if (value instanceof class_525.class_4539) {
            List<class_525.class_4539> list = new ArrayList<>(values.method_32626());
            class_525.class_4539.field_20627.field_20629 = Minesettlements.GAMEMODE;
            class_525.class_4539.field_20627.field_20628 = "settlements";
            class_525.class_4539.field_20627.field_27999 = new class_2588("selectWorld.gameMode.settlements");
            list.add(class_525.class_4539.field_20627);
            this.field_27966 = class_5676.class_5680.method_32627(list);
        }
    }
}
