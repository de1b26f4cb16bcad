/*
 * Empty spacer panel placed under the orientation row of TrainingLayoutBuilder. Its height is 6
 * pixels times resolutionScale, so the gap grows with the display scale.
 */
package net.ZaldeVel.ui.training;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The blank line under the orientation row
 * 
 */
final class BottomGapBuilder extends PanelBuilder {
	private TrainingLayoutBuilder parent;
	
	BottomGapBuilder(final TrainingLayoutBuilder parentBuilder){
		parent = parentBuilder;
        childLayoutCenter();
        height(""+(6*resolutionScale)+"px");
	}
}
