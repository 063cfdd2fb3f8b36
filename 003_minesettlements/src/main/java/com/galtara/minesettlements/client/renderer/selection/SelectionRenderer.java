/*
 * Base for renderers bound to one selection of type S, which subclasses read through the protected
 * field alongside the client passed up to AbstractRenderer.
 */
package com.galtara.minesettlements.client.renderer.selection;

import com.galtara.minesettlements.client.renderer.AbstractRenderer;
import com.galtara.minesettlements.client.selection.Selection;

import net.minecraft.class_310;

public abstract class SelectionRenderer<S extends Selection> extends AbstractRenderer {

    protected final S selection;

    public SelectionRenderer(class_310 minecraft, S selection) {
        super(minecraft);
        this.selection = selection;
    }
}
