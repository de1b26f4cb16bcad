/*
 * Builds a header bar panel styled "helixbar" containing one HeaderTextBuilder text element.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HeaderPanelBuilder2 extends PanelBuilder  {
	
	QuickContentPanelBuilder owner;
	
	HeaderPanelBuilder2(QuickContentPanelBuilder owner){
		this.owner = owner;
		
		style("helixbar");
		text(new HeaderTextBuilder(this));
	}
}
