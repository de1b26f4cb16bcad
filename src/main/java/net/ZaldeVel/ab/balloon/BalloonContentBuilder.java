/*
 * Stacks the rows of the balloon configuration window vertically, from top to bottom: header,
 * spacers, the dropdown rows, a footer spacer and one button row.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class BalloonContentBuilder extends PanelBuilder {

	final BalloonWindowBuilder parent;

	BalloonContentBuilder(BalloonWindowBuilder parent) {
		this.parent = parent;

		//Inhalt
		childLayoutVertical();
		
		panel(new HeaderPanelBuilder2(this));
		
		panel(new BasketSpacerPanel(this));
		
		panel(new BasketRowPanel(this));
		
		panel(new BasketSpacerPanel2(this));
		
		panel(new AreaRowPanel(this));
		
		panel(new SpacerPanel3(this));
		
		panel(new SizeRowPanel(this));	
		
		panel(new SpacerPanel4(this));
		
		panel(new HelixBarPanel(this));
		
		panel(new ContentSpacerBuilder(this));
		panel(new RopeRowBuilder(this));
		panel(new DetailsSpacerBuilder(this));
		panel(new DetailsRowBuilder(this));
		
		panel(new FooterSpacerBuilder(this));
		
		// parent.parent is the BalloonPopup. Continuing a training shows continue and stop,
		// otherwise start and close are shown. Both rows reuse the ids balloonButtonOk and
		// balloonButtonCancel, so BalloonButtonListener serves either.
		if(parent.parent.continueTraining) {
			panel(new TrainingButtonRowBuilder(this));
		} else {
			panel(new StartButtonRowBuilder(this));		
		}
		
	}

}
