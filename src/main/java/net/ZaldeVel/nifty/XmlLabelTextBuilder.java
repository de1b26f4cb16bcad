/*
 * Configures the black, left-aligned, 20-high label with 4 units of left padding at the start of
 * an XML edit row.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class XmlLabelTextBuilder extends TextBuilder {

	@SuppressWarnings("unused")
	private XmlLabelPanelBuilder parent;
	
	XmlLabelTextBuilder(XmlLabelPanelBuilder callingElement) {

		// No id is given, so the label is reached only through its parameter text.
		super();
		parent = callingElement;
		
		width("100%");
		alignLeft();
		textHAlignLeft();
		height(20.f * MainApp.resolutionScale + "px" );
		focusable(false);
		font(FontManager.getInstance().getFontName());
		paddingLeft(4.f * MainApp.resolutionScale + "px" );
		color(Color.BLACK);	    
		// The $ prefix makes Nifty fill this from the xmlLabel parameter given where the control
		// is used.
		text("$xmlLabel");
	};
}
