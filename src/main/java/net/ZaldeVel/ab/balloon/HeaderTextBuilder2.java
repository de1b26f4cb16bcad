/*
 * Header text styled helixtext; its parent chain leads through the content and window builders to
 * BalloonPopup's localizer.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;

final class HeaderTextBuilder2 extends TextBuilder {

	private HeaderPanelBuilder2 parent;

	HeaderTextBuilder2(HeaderPanelBuilder2 parent){
		this.parent = parent;
		style("helixtext");
		text(parent.parent.parent.parent.localizer.get("balloonDetails"));

	}

}
