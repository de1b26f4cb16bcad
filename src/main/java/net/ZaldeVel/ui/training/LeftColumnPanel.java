/*
 * Builds the half-width, non-focusable left column of the promenade window as a vertical stack of
 * eleven panels. The panel calls run top to bottom on screen, so reordering them moves the rows;
 * the last row is ControlRowPanel, with the rudder label and check box.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class LeftColumnPanel extends PanelBuilder {
	
	ContentRowPanel parent;

	LeftColumnPanel(ContentRowPanel argParent) {
		super();
		
		// keep a reference to the parent object
		parent = argParent;
		
		focusable(false);
		childLayoutVertical();
		width("50%");
		
		panel((new HeaderPanel(this)));
		panel((new HeaderSpacerPanel(this)));
		panel((new HeaderRowPanel(this)));
		panel((new ThrustSpacerPanel(this)));
		panel((new ThrustRowPanel(this)));
		panel((new ElevatorSpacerPanel(this)));
		panel((new ElevatorRowPanel(this)));
		panel((new AileronSpacerPanel(this)));
		panel((new AileronRowPanel(this)));
		panel((new VerticalSpacerPanel(this)));
		panel((new ControlRowPanel(this)));
	}


		
}
