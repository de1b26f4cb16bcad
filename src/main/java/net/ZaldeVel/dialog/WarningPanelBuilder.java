/*
 * Full-width vertical panel under MessageWindowBuilder holding the warning body; its owner field
 * lets the message text reach the window.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class WarningPanelBuilder extends PanelBuilder {
	MessageWindowBuilder owner;

	WarningPanelBuilder(final MessageWindowBuilder owner){
		super();
		this.owner = owner;
		
		width("100%");
		childLayoutVertical();
		
		panel(new WarningBodyBuilder(this)); 
	}
}
