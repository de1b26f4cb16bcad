/*
 * Builds styled header text whose string comes from the popup's Localizer, reached through
 * HeaderPanel, LeftColumnPanel, ContentRowPanel and PromenadeRootPanel in turn.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

final class HeaderTextBuilder extends TextBuilder {
	
	private HeaderPanel parent;

	HeaderTextBuilder(HeaderPanel argParent) {
		super();

		// keep a reference to the parent object
		parent = argParent;

		style("helixtext");
		
		text(argParent.parent.parent.parent.windowBuilder.promenade.texts
				.getText("whoControlsWhat"));
		
	}
		
		
	
	
}
