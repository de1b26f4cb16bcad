package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HeaderPanel extends PanelBuilder {
	
	LeftColumnPanel parent;

	HeaderPanel(LeftColumnPanel argParent) {
		super();

		// keep a reference to the parent object
		parent = argParent;

		// Styled header bar holding the localized title.
		style("helixbar");
		
		text(new HeaderTextBuilder(this));
		
	}
		
		
	
	
}
