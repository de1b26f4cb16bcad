/*
 * Lays out one horizontal analog output row, 350 wide and 25 high, scaled by
 * MainApp.resolutionScale: an 80-wide name cell followed by a 270-wide bar cell.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AnalogOutputPanelBuilder extends PanelBuilder {

	@SuppressWarnings("unused")
	private AnalogOutputControlBuilder parent;
	
	AnalogOutputPanelBuilder(AnalogOutputControlBuilder callingElement) {

		super();
		parent = callingElement;
		
		childLayoutHorizontal();
		// At a scale of 1.5 this gives "525.0px". The two children, 80 + 270, fill exactly these
		// 350 units.
		width(350.f * MainApp.resolutionScale + "px" );
		height(25.f * MainApp.resolutionScale + "px" );
		alignLeft();
		visibleToMouse(false);
		focusable(false);
		
        // Children appear in the order added, so the name sits left of the bar.
        panel(new OutputNamePanelBuilder(this));
        
        panel(new OutputBarPanelBuilder(this));
        
	};
}
