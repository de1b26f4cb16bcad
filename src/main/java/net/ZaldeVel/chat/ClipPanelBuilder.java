/*
 * Fills the remaining space, lays its children out absolutely and clips them, so the pilot list
 * can scroll by offset.
 */
package net.ZaldeVel.chat;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ClipPanelBuilder extends PanelBuilder {
	private PilotInfoWindow window;

    ClipPanelBuilder(PilotInfoWindow chatPage) {
		super();

		window = chatPage;

		width("*");
		height("*");

		childLayoutAbsolute();

		childClip(true);
	}
}
