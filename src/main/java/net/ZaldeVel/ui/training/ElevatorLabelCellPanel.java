/*
 * Builds the 50%-wide label cell on the left of the elevator row, padded 10 scaled px on each
 * side, and holds the elevator label.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ElevatorLabelCellPanel extends PanelBuilder {
	ElevatorRowPanel owner;
	
	ElevatorLabelCellPanel(ElevatorRowPanel elevatorRowPanel) {
		super();
		this.owner = elevatorRowPanel;
		
		this.width("50%");
		this.childLayoutHorizontal();
		this.paddingLeft(10.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		this.paddingRight(10.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		
		// owner is set first because ElevatorLabel walks it immediately to find its text.
		this.text(new ElevatorLabel(this));
	}

}
