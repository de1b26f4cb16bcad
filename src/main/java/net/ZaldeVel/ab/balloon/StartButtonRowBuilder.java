/*
 * Start row: the start button with id balloonButtonOk, a gap, then the close button with id
 * balloonButtonCancel. Both labels are localized through BalloonPopup, which is
 * parent.parent.parent.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class StartButtonRowBuilder extends PanelBuilder {

	private BalloonContentBuilder parent;

	StartButtonRowBuilder(BalloonContentBuilder parent){
		this.parent = parent;
		childLayoutHorizontal();
		
		control(new StartButtonBuilder(this, "balloonButtonOk", parent.parent.parent.localizer.get("startTraining")));
		panel(new StartGapBuilder(this));
		control(new CloseButtonBuilder(this, "balloonButtonCancel", parent.parent.parent.localizer.get("close")));
	}
	
}
