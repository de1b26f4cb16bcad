/*
 * Builds the title bar panel in the "helixbar" style, holding the localized heading.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TitleBarPanelBuilder2 extends PanelBuilder {
	SlowMotionContentBuilder parent;

	TitleBarPanelBuilder2(SlowMotionContentBuilder parent) {
		this.parent = parent;
		this.style("helixbar");
		this.text(new TitleTextBuilder3(this));
	}
}
