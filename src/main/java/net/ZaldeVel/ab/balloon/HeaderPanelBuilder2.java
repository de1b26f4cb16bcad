/*
 * Header band of the balloon content, styled helixbar, carrying the localized title from
 * HeaderTextBuilder2.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HeaderPanelBuilder2 extends PanelBuilder {

	BalloonContentBuilder parent;

	HeaderPanelBuilder2(BalloonContentBuilder parent) {
		this.parent = parent;
		style("helixbar");

		text(new HeaderTextBuilder2(this));
	}

}
