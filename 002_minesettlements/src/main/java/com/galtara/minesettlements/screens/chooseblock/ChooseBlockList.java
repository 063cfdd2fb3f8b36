/*
 * Scrolling list of block buttons for ChooseBlockScreen. It fills itself with one button per block
 * in Registry.f_122824_. When the shared search box accepts a typed character or key, the list
 * clears its rows and rebuilds them from the blocks whose registry name contains the box's text.
 * Each row is an Entry holding a single button, and pressing it hands its block to
 * ChooseBlockScreen.finish on the current screen. setSearch must be called before any key or
 * character reaches the list, because both input handlers read the search field.
 */
package com.galtara.minesettlements.screens.chooseblock;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.core.Registry;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.gui.widget.ExtendedButton;

public class ChooseBlockList extends ContainerObjectSelectionList<ChooseBlockList.Entry> {

    private EditBox search;

    /**
     * Arguments go straight to the superclass. Every block's button starts 100 left of half
     * f_93388_, so with the width of 100 set in Entry.add its right edge sits at that midpoint.
     */
    public ChooseBlockList(Minecraft minecraft, int p_96618_, int p_96619_, int p_96620_, int p_96621_, int p_96622_) {
        super(minecraft, p_96618_, p_96619_, p_96620_, p_96621_, p_96622_);
        this.m_93488_(false);
        // The press handler casts the client's current screen to ChooseBlockScreen, so pressing a
        // button while any other screen is current throws ClassCastException.
        Registry.f_122824_.m_123024_().forEach(b -> this.m_7085_(Entry.add(this.f_93388_/2-100, b, (button) -> ((ChooseBlockScreen)f_93386_.f_91080_).finish(b))));
    }

    @Override
    public boolean m_5534_(char p_94145_, int p_217222_1_) {
        // Every character triggers a full pass over the registry. The match is a case-sensitive
        // substring test on the whole registry name, so search text "stone" keeps both
        // minecraft:stone and minecraft:cobblestone.
        m_93516_();
        // The character reaches the search box before the filter reads the box's text, so the new
        // character already counts in the match.
        search.m_5534_(p_94145_, p_94145_);
        // rebuild the entries from the blocks whose registry name contains the search text
        Registry.f_122824_.m_123024_().filter(b -> b.getRegistryName().toString().contains(search.m_94155_())).forEach(b -> this.m_7085_(Entry.add(this.f_93388_/2-100, b, (button) -> ((ChooseBlockScreen)f_93386_.f_91080_).finish(b))));
        // Returns true for every character, and ChooseBlockScreen passes this result on as its
        // own.
        return true;
    }

    @Override
    public boolean m_7933_(int p_94745_, int p_94746_, int p_94747_) {
        // Only keys that the search box reports as handled rebuild the rows, using the same filter
        // as for typed characters. Other keys fall through to the normal list handling.
        if (search.m_7933_(p_94745_, p_94746_, p_94747_)) {
            m_93516_();
            // rebuild the entries from the blocks whose registry name contains the search text
            Registry.f_122824_.m_123024_().filter(b -> b.getRegistryName().toString().contains(search.m_94155_())).forEach(b -> this.m_7085_(Entry.add(this.f_93388_/2-100, b, (button) -> ((ChooseBlockScreen)f_93386_.f_91080_).finish(b))));
            return true;
        }
        return super.m_7933_(p_94745_, p_94746_, p_94747_);
    }

    /**
     * Must be set before the first key or character event, because both handlers use this field
     * without a null check.
     */
    public void setSearch(EditBox search) {
        this.search = search;
    }

    @Override
    protected int m_5756_() {
        // Offsets the position the superclass computes by a fixed 100, whatever the list width.
        return super.m_5756_() + 100;
    }

    public int m_5759_() {
        // A fixed 220, regardless of the width passed to the constructor.
        return 220;
    }

    /**
     * One list row wrapping a list of widgets; clicks, narration and drawing are each forwarded to
     * those widgets.
     */
    protected static class Entry extends ContainerObjectSelectionList.Entry<Entry> {
        private final List<AbstractWidget> widgets;
        public Entry(List<AbstractWidget> widgets) {
            this.widgets = widgets;
        }

        /**
         * Builds a row with one 100 by 30 button labelled by b.m_49954_() at the given x. Its y of
         * 0 is replaced on every draw in m_6311_.
         */
        public static ChooseBlockList.Entry add(int p_239262_0_, Block b, Button.OnPress press){
            return new Entry(ImmutableList.of(new ExtendedButton(p_239262_0_, 0, 100, 30, b.m_49954_(), press)));
        }

        /**
         * Forwards the click to every widget, ignores their results and always reports the click
         * as handled.
         */
        public boolean m_6375_(double p_94737_, double p_94738_, int p_94739_) {
            widgets.forEach(w -> w.m_6375_(p_94737_, p_94738_, p_94739_));
            return true;
        }

        public List<? extends NarratableEntry> m_142437_() {
            return widgets;
        }

        public void m_6311_(PoseStack itemStackIn, int p_230432_3_, int p_230432_4_, int p_230432_5_, int p_230432_6_, int p_230432_7_, int p_230432_8_, int p_230432_9_, boolean p_230432_10_, float p_230432_11_) {
            widgets.forEach(w -> {
                // The row's position argument is copied into each widget before drawing, so
                // buttons are drawn at their row's current position rather than at the y given in
                // add.
                w.f_93621_ = p_230432_4_;
                w.m_6305_(itemStackIn, p_230432_8_, p_230432_9_, p_230432_11_);
            });
        }

        public List<? extends GuiEventListener> m_6702_() {
            return widgets;
        }
    }
}
