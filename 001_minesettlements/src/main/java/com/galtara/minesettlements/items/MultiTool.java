/*
 * Forwards its uses to one of four other tools, chosen by an int stored under tool in the held
 * stack's NBT. Use on a block and plain use both read that tag. Each replies with a hint when
 * nothing is selected, and otherwise calls the same method on the chosen tool with the unchanged
 * context, or the world, player and hand.
 */
package com.galtara.minesettlements.items;

import com.galtara.minesettlements.initializers.ModItems;
import com.google.common.collect.ImmutableList;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2585;
import net.minecraft.class_2680;

public class MultiTool extends class_1792 {

    /**
     * This index order is what the tool tag refers to: 0 area destroyer, 1 area filler, 2
     * decoration tool, 3 line tool.
     */
    public static final List<class_1792> TOOLS = ImmutableList.of(
            ModItems.AREA_DESTROYER,
            ModItems.AREA_FILLER,
            ModItems.DECORATION_TOOL,
            ModItems.LINE_TOOL
    );

    public MultiTool() {
        super(new class_1792.class_1793().method_7892(class_1761.field_7930));
    }

    /**
     * Returns false for every block state, world, position and player.
     */
    public boolean method_7885(class_2680 p_41441_, class_1937 p_41442_, class_2338 p_41443_, class_1657 p_41444_) {
        return false;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_2487 tag = context.method_8041().method_7948();

        // A missing key or -1 means nothing is selected; any other value outside 0 to 3 makes TOOLS.get throw.
        if(!tag.method_10545("tool") || tag.method_10550("tool") == -1){
            context.method_8036().method_9203(new class_2585("Left click to select a tool"), class_156.field_25140);
            return class_1269.field_5811;
        }

        return TOOLS.get(tag.method_10550("tool")).method_7884(context);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 p_41432_, class_1657 p_41433_, class_1268 p_41434_) {
        // The tag comes from the stack in the hand that was used, so a multi-tool in the off hand
        // reads its own selection.
        class_2487 tag = p_41433_.method_5998(p_41434_).method_7948();

        if(!tag.method_10545("tool") || tag.method_10550("tool") == -1){
            p_41433_.method_9203(new class_2585("Left click to select a tool"), class_156.field_25140);
            return class_1271.method_22430(p_41433_.method_5998(p_41434_));
        }

        return TOOLS.get(tag.method_10550("tool")).method_7836(p_41432_, p_41433_, p_41434_);
    }
}
