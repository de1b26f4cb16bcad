/*
 * Full-width row that takes the remaining height and places its children, the clip panel and then
 * the slider, side by side.
 */
package net.ZaldeVel.chat;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ContentPanelBuilder extends PanelBuilder {
	private PilotInfoWindow window;

    ContentPanelBuilder(PilotInfoWindow chatPage) {
		super();

		window = chatPage;

		width("100%");
		height("*");

		childLayoutHorizontal();
	}
}
