/*
 * Lays out a horizontal row that holds only the Expo label, indented 10 px before scaling,
 * matching the other label rows.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ExpoPanel extends PanelBuilder {

private SliderColumnPanelBuilder parent;
	
	ExpoPanel(SliderColumnPanelBuilder parent) {
		
		this.parent=parent;
		
		childLayoutHorizontal();		
		
		paddingLeft( 10*MainApp.resolutionScale + "px");
		
		ExpoLabelText expoText = new ExpoLabelText(this, "#expo");
		
		text(expoText);
	}
}
