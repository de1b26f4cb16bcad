/*
 * Lays out one 700-wide, 24-high XML edit row from left to right: a 50-wide label cell, a 600-wide
 * edit cell and a 50-wide side cell.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class XmlEditPanelBuilder extends PanelBuilder {

	@SuppressWarnings("unused")
	private XmlEditControlBuilder parent;
	
	XmlEditPanelBuilder(XmlEditControlBuilder callingElement) {

		super();
		parent = callingElement;
		
		childLayoutHorizontal();
		// The children sum exactly to this: 50 + 600 + 50 = 700.
		width(700.f * MainApp.resolutionScale + "px" );
		height(24.f * MainApp.resolutionScale + "px" );
		alignLeft();
		// Unlike the other rows, this row is visible to the mouse and focusable.
		visibleToMouse(true);
		focusable(true);
		
        panel(new XmlLabelPanelBuilder(this));

        panel(new XmlEditBoxPanelBuilder(this));

        panel(new XmlEditSidePanelBuilder(this));

	};
}
