/*
 * Builds the "helixtext"-styled heading. Its text is fetched through
 * parent.parent.parent.owner.strings, so the popup's strings must already be set.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;

final class TitleTextBuilder3 extends TextBuilder {
	private TitleBarPanelBuilder2 parent;

	TitleTextBuilder3(TitleBarPanelBuilder2 parent) {
		this.parent = parent;
		this.style("helixtext");
		this.text(parent.parent.parent.owner.strings.getString("slowMotionFactor"));
	}
}
