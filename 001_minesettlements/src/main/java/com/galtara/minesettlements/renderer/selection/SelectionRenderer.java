/*
 * Base class for renderers that draw one Selection subtype. It keeps the typed selection for
 * subclasses, while the minecraft reference they use comes from AbstractRenderer.
 */
package com.galtara.minesettlements.renderer.selection;

import com.galtara.minesettlements.renderer.AbstractRenderer;
import com.galtara.minesettlements.selection.Selection;

import net.minecraft.class_310;

public abstract class SelectionRenderer<S extends Selection> extends AbstractRenderer {

    protected final S selection;

    public SelectionRenderer(class_310 minecraft, S selection) {
        super(minecraft);
        this.selection = selection;
    }
}
