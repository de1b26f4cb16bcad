/*
 * Header text styled "helixtext", with its label read under key "selectName" through the owner
 * chain.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

final class HeaderTextBuilder extends TextBuilder  {
		
	private HeaderPanelBuilder2 owner;

	HeaderTextBuilder(HeaderPanelBuilder2 owner){ 
		this.owner = owner;
		
        style("helixtext");
        text( owner.owner.window.owner.strings.getString("selectName"));
	}
}
