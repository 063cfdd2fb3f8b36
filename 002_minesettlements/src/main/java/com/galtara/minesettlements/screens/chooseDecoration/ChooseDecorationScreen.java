/*
 * Screen that places a ChooseDecorationList under a search EditBox, links the two, and forwards
 * typed characters and keys to the list, which feeds them to the box and refilters.
 */
package com.galtara.minesettlements.screens.chooseDecoration;

import java.util.List;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;

public class ChooseDecorationScreen extends Screen
{
    private final ResourceLocation[] resources;
    private EditBox search;
    private ChooseDecorationList list;
    private final List<String> files;

    public ChooseDecorationScreen(List<ResourceLocation> resourceLocationList, List<String> files)
    {
        super(new TextComponent("Choose Block"));
        // Copied into an array once; the list rebuilds its rows from this array on every refilter.
        this.resources = resourceLocationList.toArray(ResourceLocation[]::new);
        this.files = files;
    }

    @Override
    protected void m_7856_()
    {
        // The list spans the full width with top 50 and bottom f_96544_, and gets 50 as its
        // height2 argument.
        this.list = this.m_142416_(new ChooseDecorationList(this.f_96541_, this.f_96543_, this.f_96544_ - 50, 50, this.f_96544_, 50, this.resources, this.files));
        // With f_96543_ = 430 the box sits at x (430 / 4) * 2 = 214, y 10, at 200 by 30.
        this.search = this.m_142416_(new EditBox(this.f_96541_.f_91062_, (f_96543_ / 4) * 2, 10, 200, 30, new TextComponent("Search")));
        // Must follow creation of both widgets, since the list uses search as soon as a character
        // or key reaches it.
        list.setSearch(this.search);
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers)
    {
        // Characters skip the screen's own handling and go straight to the list.
        return this.list.m_5534_(codePoint, modifiers);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers)
    {
        // Keys go through the list too, so erasing refilters it.
        return this.list.m_7933_(keyCode, scanCode, modifiers) || super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public void m_96624_()
    {
        this.search.m_94120_();
    }
}
