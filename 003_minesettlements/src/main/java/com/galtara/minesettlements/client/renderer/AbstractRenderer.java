/*
 * Base renderer that keeps the client instance it is given for subclasses to read.
 */
package com.galtara.minesettlements.client.renderer;

import net.minecraft.class_310;

public abstract class AbstractRenderer implements IRenderer {
    protected final class_310 minecraft;

    public AbstractRenderer(class_310 minecraft) {
        this.minecraft = minecraft;
    }
}
