/*
 * Lays out a horizontal row that holds only the D/R label, indented 10 px before scaling, matching
 * the other label rows.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DrLabelPanel extends PanelBuilder {

	private SliderColumnPanelBuilder parent;
	
	DrLabelPanel(SliderColumnPanelBuilder parent) {
		this.parent = parent;
		
		childLayoutHorizontal();
		
		paddingLeft( 10*MainApp.resolutionScale + "px");
		
		DrLabelText drText = new DrLabelText(this, "#dr");
		
		text(drText);
	}
}
