/*
 * Builds the activation caption styled "helixtext", reading the "musicActivation" text through the
 * panel, window and popup chain to the localizer.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;

final class ActivationTextBuilder extends TextBuilder{
	
	private ActivationPanelBuilder panel;
	
	ActivationTextBuilder
	( 
	  final ActivationPanelBuilder panel
	)
	{
		super();
		this.panel = panel;
		this.style("helixtext");
		this.text(panel.parent.window.popup.textBundle.getText("musicActivation"));
	}
}
