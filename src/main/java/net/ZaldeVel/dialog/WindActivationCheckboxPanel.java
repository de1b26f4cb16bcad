/*
 * Right quarter of the activation row; the checkbox id checkBoxWindAktiv must match the dialog
 * screen's lookups.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class WindActivationCheckboxPanel extends PanelBuilder {
	private WindActivationRow owner;

	WindActivationCheckboxPanel(WindActivationRow owner) {
		this.owner = owner;
		width("25%");
		childLayoutVertical();
		control(new WindActivationCheckbox(this, "checkBoxWindAktiv"));
	}
}
