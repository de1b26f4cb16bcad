/*
 * Builds the 600-wide middle cell of an XML edit row with a horizontal layout. This builder adds
 * no children to it.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class XmlEditBoxPanelBuilder extends PanelBuilder {

	@SuppressWarnings("unused")
	private XmlEditPanelBuilder parent;
	
	XmlEditBoxPanelBuilder(XmlEditPanelBuilder callingElement) {

		super();
		
		parent = callingElement;
		
		// 50 (label) + 600 + 50 (side) = 700, the row's width.
		width(600.f * MainApp.resolutionScale + "px" );
		
		childLayoutHorizontal();
		
		
	};
}
