/*
 * Counts down a dismissal period for one request renderer, then asks the HUD to stop treating it
 * as dismissed. Equality goes by the wrapped renderer, so a HUD lookup matches by request.
 */
package com.galtara.minesettlements.client.renderer.hud.requests;

import com.galtara.minesettlements.client.manager.IClientManager;

public class DismissedRequestRenderer {
	private int tick = 20 * 30;
	private final RequestsRenderer requestsRenderer;
	public DismissedRequestRenderer(RequestsRenderer requestsRenderer) {
		this.requestsRenderer = requestsRenderer;
	}

	public void tick() {
		// The decrement happens after the check, so starting from 600 the removal call first fires
		// on the 602nd tick and repeats on every later tick.
		if (tick -- < 0) {
			IClientManager.getInstance().getHud().noLongerDismissed(this);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof DismissedRequestRenderer dismissedRequestRenderer) {
			return dismissedRequestRenderer.requestsRenderer.equals(requestsRenderer);
		}
		return false;
	}
}
