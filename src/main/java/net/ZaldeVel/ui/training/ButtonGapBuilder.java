/*
 * Empty spacer panel above the button row of TrainingLayoutBuilder. It is 16 pixels times
 * resolutionScale tall, which is wider than the 6-pixel gaps between the option rows.
 */
package net.ZaldeVel.ui.training;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The blank line above the ok/cancel buttons
 * 
 */
final class ButtonGapBuilder extends PanelBuilder {
	private TrainingLayoutBuilder parent;
	
	ButtonGapBuilder(final TrainingLayoutBuilder parentBuilder){
		parent = parentBuilder;
        childLayoutCenter();
        height(""+(16*resolutionScale)+"px");
	}
}
