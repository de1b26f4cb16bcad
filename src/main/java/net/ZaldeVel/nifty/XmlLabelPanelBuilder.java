/*
 * Builds the 50-wide label cell at the left of an XML edit row and fills it with the label text.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class XmlLabelPanelBuilder extends PanelBuilder {

	@SuppressWarnings("unused")
	private XmlEditPanelBuilder parent;
	
	XmlLabelPanelBuilder(XmlEditPanelBuilder callingElement) {

		super();
		
		parent = callingElement;
		
		width(50.f * MainApp.resolutionScale + "px" );
		
		// Horizontal layout, like the other name cells.
		childLayoutHorizontal();
		

		text(new XmlLabelTextBuilder(this));
	};
}
