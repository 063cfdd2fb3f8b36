/*
 * Screen that lets the player pick a block, then replaces itself with whatever screen the
 * constructor's function builds from that block. It hosts a ChooseBlockList and a search box and
 * links the two in m_7856_. Every typed character goes to the list, and keys go to the list before
 * the screen's own handling, so the list can filter on the search text.
 */
package com.galtara.minesettlements.screens.chooseblock;

import java.util.function.Function;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.level.block.Block;

public class ChooseBlockScreen extends Screen {
    /**
     * Applied once per pick in finish; the screen it returns becomes the client's screen.
     */
    private final Function<Block,Screen> prevScreen;
    private EditBox search;
    private ChooseBlockList list;

    public ChooseBlockScreen(Function<Block, Screen> screen) {
        super(new TextComponent("Choose Block"));
        this.prevScreen = screen;
    }

    @Override
    protected void m_7856_() {
        list = this.m_142416_(new ChooseBlockList(this.f_96541_, this.f_96543_, this.f_96544_-50, 50, this.f_96544_, 50));
        search = this.m_142416_(new EditBox(this.f_96541_.f_91062_, (this.f_96543_/4)*2, 10, 200, 30, new TextComponent("Search")));

        // Linking must follow the creation of both widgets. m_7856_ builds new ones on every run,
        // so the list always points at the box currently shown.
        list.setSearch(search);
    }

    @Override
    public boolean m_5534_(char p_94145_, int p_217222_1_) {
        // Characters go only to the list, which forwards them to the search box and always returns
        // true.
        return list.m_5534_(p_94145_, p_217222_1_);
    }

    @Override
    public boolean m_7933_(int p_96552_, int p_96553_, int p_96554_) {
        // Keys go through the list too, so erasing refilters it.
        return list.m_7933_(p_96552_, p_96553_, p_96554_) || super.m_7933_(p_96552_, p_96553_, p_96554_);
    }

    @Override
    public void m_96624_() {
        search.m_94120_();
    }

    public void finish(Block block){
        this.f_96541_.m_91152_(prevScreen.apply(block));
    }
}
