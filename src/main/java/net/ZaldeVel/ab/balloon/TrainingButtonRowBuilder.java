/*
 * Training row: a continue button with id balloonButtonOk, a gap, then a stop button with id
 * balloonButtonCancel. Because the ids match the start row, the same BalloonButtonListener handles
 * both. Labels are localized through BalloonPopup.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TrainingButtonRowBuilder extends PanelBuilder {

	private BalloonContentBuilder parent;

	TrainingButtonRowBuilder(BalloonContentBuilder parent){
		this.parent = parent;
		childLayoutHorizontal();
		
		control(new ContinueButtonBuilder(this, "balloonButtonOk", parent.parent.parent.localizer.get("continueTraining")));
		panel(new ButtonGapBuilder(this));
		control(new StopButtonBuilder(this, "balloonButtonCancel", parent.parent.parent.localizer.get("stopTraining")));
	}
	
}
