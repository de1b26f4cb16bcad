/*
 * Builds the empty 50-wide cell at the right end of an XML edit row.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class XmlEditSidePanelBuilder extends PanelBuilder {

	@SuppressWarnings("unused")
	private XmlEditPanelBuilder parent;
	
	XmlEditSidePanelBuilder(XmlEditPanelBuilder callingElement) {

		super();
		
		parent = callingElement;
		// At a scale of 1.5 this gives "75.0px".
		width(50.f * MainApp.resolutionScale + "px" );

		
	};
}
