/*
 * Lays out a horizontal row that holds only the Dead Band label, indented 10 px before scaling.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DeadBandPanel extends PanelBuilder {

private SliderColumnPanelBuilder parent;
	
	DeadBandPanel(SliderColumnPanelBuilder parent) {
		this.parent=parent;
		
		childLayoutHorizontal();		
		
		paddingLeft( 10*MainApp.resolutionScale + "px");
		
		// The # prefix lets Nifty make the id unique within each control instance.
		DeadBandLabelText dbLabel = new DeadBandLabelText(this, "#db");
		
		text(dbLabel);
	}

}
