package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PromenadeRootPanel extends PanelBuilder {
	
	final PromenadeWindowBuilder windowBuilder;

	PromenadeRootPanel(PromenadeWindowBuilder argWindowBuilder) {
		super();
		
		// keep a reference to the parent object
		windowBuilder = argWindowBuilder;
		
		// Rows stack top to bottom in the order they are added.
		childLayoutVertical();
		
		panel(new ContentRowPanel(this));
		panel(new ControlSpacerPanelBuilder(this));
		panel(new ControlAlgorithmPanelBuilder(this));
		
		panel(new ButtonRowSpacerBuilder(this));
		// the last row depends on the popup mode
		if (argWindowBuilder.promenade.helixMode) {
			panel(new TrainingButtonsPanelBuilder(this));
		}
		else {
			panel(new StartButtonsPanelBuilder(this));
		}

	}
		
		
	
	
}
