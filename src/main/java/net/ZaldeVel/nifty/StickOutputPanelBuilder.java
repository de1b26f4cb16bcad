/*
 * Lays out one 630-wide, 25-high stick output row from left to right: axis name cell,
 * #dropDownControllerName list, #checkInverted box, value bar, #value text, a 5-wide spacer and
 * the #buttonCalibrate button.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class StickOutputPanelBuilder extends PanelBuilder {

	@SuppressWarnings("unused")
	private StickOutputControlBuilder parent;
	
	StickOutputPanelBuilder(StickOutputControlBuilder callingElement) {

		super();
		parent = callingElement;
		
		childLayoutHorizontal();
		// The fixed child widths are 130 + 150 (130 plus margins) + 20 + 250 + 30 + 5 + 22 = 607,
		// which leaves 23 of the 630 before counting checkbox padding.
		width(630.f * MainApp.resolutionScale + "px" );
		height(25.f * MainApp.resolutionScale + "px" );
		alignLeft();
		visibleToMouse(false);
		focusable(false);
		
        // The order of the calls below is the left-to-right order on screen.
        panel(new AxisNamePanelBuilder(this));

        control(new DropDownControllerBuilder(this, "#dropDownControllerName"));

        control(new CheckInvertedBuilder(this, "#checkInverted"));
        
        panel(new ValueBarPanelBuilder(this));
        
        text(new ValueTextBuilder(this, "#value"));
        
        panel(new StickSpacerPanelBuilder(this));

        // The button's caption is the literal C, not a $ parameter.
        control(new CalibrateButtonBuilder(this, "#buttonCalibrate", "C"));

	};
}
