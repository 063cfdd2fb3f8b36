/*
 * Marker interface that extends IRenderer without adding members.
 */
package com.galtara.minesettlements.client.renderer.workarea.placing;

import com.galtara.minesettlements.client.renderer.IRenderer;

public interface IPlacingWorkAreaRenderer extends IRenderer {
}
