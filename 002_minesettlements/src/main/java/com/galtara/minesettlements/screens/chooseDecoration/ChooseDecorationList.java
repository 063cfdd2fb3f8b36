/*
 * Scrollable list with one button row per decoration resource and per custom file name; clicking a
 * row sends an OpenDecoScreen request for that resource or name. Typed characters and keys go to a
 * search box supplied through setSearch. After each change refilter rebuilds the rows from the
 * stored resources and file names, keeping those whose text contains the search text.
 */
package com.galtara.minesettlements.screens.chooseDecoration;

import com.galtara.minesettlements.packets.NetworkHandler;
import com.galtara.minesettlements.packets.client.windows.server.OpenDecoScreen;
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
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.widget.ExtendedButton;

public class ChooseDecorationList extends ContainerObjectSelectionList<ChooseDecorationList.Entry>
{
    /**
     * Not set by the constructor; setSearch must run before any typing, since m_5534_, m_7933_ and
     * refilter all use it.
     */
    private EditBox search;
    /**
     * Kept alongside strings so refilter can rebuild rows from the full set rather than from the
     * rows currently shown.
     */
    private final ResourceLocation[] resources;
    private List<String> strings;

    public ChooseDecorationList(Minecraft minecraft, int width, int height, int top, int bottom, int height2, ResourceLocation[] resourceLocations, List<String> files)
    {
        super(minecraft, width, height, top, bottom, height2);
        this.m_93488_(false);
        this.resources = resourceLocations;

        // Resource rows come first, labelled by path with "decoration/" removed, then custom rows
        // labelled "custom/" plus the name; with f_93388_ = 430 every button starts at x 15.
        for(ResourceLocation resourceLocation : resourceLocations)
        {
            m_7085_(Entry.add(this.f_93388_ / 2 - 200, resourceLocation.m_135815_().replace("decoration/", ""), button -> NetworkHandler.sendToServer(new OpenDecoScreen(resourceLocation))));
        }

        files.forEach((s)-> m_7085_(Entry.add(this.f_93388_ / 2 - 200, "custom/" + s, button -> NetworkHandler.sendToServer(new OpenDecoScreen(s)))));

        this.strings = files;
    }

    // Rebuilds the entries so that only those matching the search text are shown
    @Override
    public boolean m_5534_(char codePoint, int modifiers)
    {
        search.m_5534_(codePoint, codePoint);
        // Refilters after every character and always returns true, so the character counts as
        // handled.
        this.refilter();
        return true;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers)
    {
        // Only a key the search box handled causes a refilter; any other key goes to the list's
        // own handling.
        if(this.search.m_7933_(keyCode, scanCode, modifiers))
        {
            this.refilter();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    /**
     * Matching is a case-sensitive substring test on the full path, prefix included, so typing
     * "decoration" keeps every resource row even though the labels do not show it. File names are
     * tested without the "custom/" label, and an empty search text matches all rows.
     */
    private void refilter()
    {
        this.m_93516_();
        for(ResourceLocation resourceLocation : this.resources)
        {
            if(resourceLocation.m_135815_().contains(this.search.m_94155_()))
                this.m_7085_(Entry.add(this.f_93388_ / 2 - 200, resourceLocation.m_135815_().replace("decoration/", ""), button -> NetworkHandler.sendToServer(new OpenDecoScreen(resourceLocation))));
        }

        strings.stream().filter((s)-> s.contains(this.search.m_94155_())).forEach((s)-> m_7085_(Entry.add(this.f_93388_ / 2 - 200, "custom/" + s, button -> NetworkHandler.sendToServer(new OpenDecoScreen(s)))));
    }

    public void setSearch(EditBox search)
    {
        this.search = search;
    }

    @Override
    protected int m_5756_()
    {
        return super.m_5756_() + 100;
    }

    @Override
    public int m_5759_()
    {
        return 220;
    }

    protected static class Entry extends ContainerObjectSelectionList.Entry<Entry>
    {
        private final List<AbstractWidget> widgets;

        public Entry(List<AbstractWidget> widgets)
        {
            this.widgets = widgets;
        }

        public static Entry add(int posX, String name, Button.OnPress onPress)
        {
            // Each entry holds a single 250 by 30 button; its y of 0 is overwritten in m_6311_ on
            // every render.
            return new Entry(ImmutableList.of(new ExtendedButton(posX, 0, 250, 30, new TextComponent(name), onPress)));
        }

        @Override
        public boolean m_6375_(double x, double y, int width)
        {
            // Forwards the click to every widget and reports it handled even when no widget was
            // hit.
            this.widgets.forEach(widget -> widget.m_6375_(x, y, width));
            return true;
        }

        @Override
        public List<? extends NarratableEntry> m_142437_()
        {
            return this.widgets;
        }

        @Override
        public void m_6311_(PoseStack stack, int id, int y, int left, int rowWidth, int rowHeight, int x, int y1, boolean hovered, float partialTick)
        {
            this.widgets.forEach(widget ->
            {
                // Moves the button to the row's y on each render, so it follows scrolling.
                widget.f_93621_ = y;
                widget.m_6305_(stack, x, y1, partialTick);
            });
        }

        @Override
        public List<? extends GuiEventListener> m_6702_()
        {
            return this.widgets;
        }
    }
}
