/*
 * Full-width panel that centres WarningDialogBodyBuilder inside the warning window.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The content of the warning window.
 * 
 */
final class WarningWindowContentBuilder extends PanelBuilder {
	WarningWindowBuilder owner;

	WarningWindowContentBuilder(final WarningWindowBuilder owner){
		super();
		// Read by the message text to reach WarningWindow.
		this.owner = owner;

		width("100%");
		childLayoutCenter();
		
		panel(new WarningDialogBodyBuilder(this));
	}
}
